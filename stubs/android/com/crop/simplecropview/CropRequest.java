// Stand-in for SimpleCropView's CropRequest: the view, the source uri and the output/max sizes.
package com.crop.simplecropview;

import android.net.Uri;

public class CropRequest {
    public CropImageView cropImageView;
    public Uri sourceUri;
    /** Output width and height (0 = unset). */
    public int outputWidth;
    public int outputHeight;
    /** Max output width and height (0 = no limit). */
    public int outputMaxWidth;
    public int outputMaxHeight;

    public CropRequest(CropImageView view, Uri source) {
        cropImageView = view;
        sourceUri = source;
    }
}
