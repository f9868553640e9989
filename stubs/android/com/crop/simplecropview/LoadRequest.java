// Stand-in for SimpleCropView's LoadRequest: frame scale, initial frame, thumbnail flag, view and uri.
package com.crop.simplecropview;

import android.graphics.RectF;
import android.net.Uri;

public class LoadRequest {
    public float initialFrameScale;
    public RectF initialFrameRect;
    public boolean useThumbnail;
    public CropImageView cropImageView;
    public Uri sourceUri;

    public LoadRequest(CropImageView view, Uri uri, float frameScale) {
        cropImageView = view;
        sourceUri = uri;
        initialFrameScale = frameScale;
    }
}
