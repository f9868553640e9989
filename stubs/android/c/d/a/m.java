// Stand-in for SimpleCropView's load request (c.d.a.m): frame scale, initial frame, thumbnail flag, view and uri.
package c.d.a;

import android.graphics.RectF;
import android.net.Uri;

import com.crop.simplecropview.CropImageView;

public class m {
    public float a;
    public RectF b;
    public boolean c;
    public CropImageView d;
    public Uri e;

    public m(CropImageView view, Uri uri, float frameScale) {
        d = view;
        e = uri;
        a = frameScale;
    }
}
