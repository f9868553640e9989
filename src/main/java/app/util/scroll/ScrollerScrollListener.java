package app.util.scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvenor.gallery.utils.scroll.FastScroller;

// Notifies the fast scroller when the list scrolls,
// unless the list is in edit mode
public final class ScrollerScrollListener extends RecyclerView.OnScrollListener {
    public final FastScroller scroller;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // isInEditMode is true in layout preview tools, where the scroller is not updated; dx and
        // dy are unused.
        if(!FastScroller.getRecyclerView(scroller).isInEditMode()) {
            scroller.onListScrolled();
        }
    }

    public ScrollerScrollListener(FastScroller scroller) {
        super();
        this.scroller = scroller;
    }
}
