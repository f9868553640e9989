// Stand-in for AndroidX ViewCompat (short name u): moves a view vertically by an offset.
package b.h.i;

import android.view.View;

public class u {
    /** offsetTopAndBottom: moves the view's top and bottom by offset pixels. */
    public static void e(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }
}
