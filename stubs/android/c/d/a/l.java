// Stand-in for SimpleCropView's crop request (c.d.a.l): the view, the source uri and the output/max sizes.
package c.d.a;

import android.net.Uri;

import com.crop.simplecropview.CropImageView;

public class l {
    public CropImageView a;
    public Uri b;
    /** Output width and height (0 = unset). */
    public int c;
    public int d;
    /** Max output width and height (0 = no limit). */
    public int e;
    public int f;

    public l(CropImageView view, Uri source) {
        a = view;
        b = source;
    }
}
