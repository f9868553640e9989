// Stand-in for AndroidX ViewCompat: the non-touch nested-scroll type, and moving a view vertically by an offset.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    /** A nested scroll from a fling, not a touch. */
    public static final int TYPE_NON_TOUCH = 1;

    /** Moves the view's top and bottom by offset pixels. */
    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }
}
