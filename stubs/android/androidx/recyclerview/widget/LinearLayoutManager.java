// Stand-in for AndroidX RecyclerView's LinearLayoutManager: one item per row, stacked vertically.
package androidx.recyclerview.widget;

import android.content.Context;

/** Orientation and reverse are kept; the list always stacks its rows top to bottom. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;
    final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
