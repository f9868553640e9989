// Stand-in for AndroidX ViewCompat: moves a view vertically by an offset.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    /** Moves the view's top and bottom by offset pixels. */
    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }
}
