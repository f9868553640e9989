/*
 * Slides the fast scroller's offsetX to its scrollbar width, unless the user is dragging it. Any
 * running animator is cancelled and replaced first, so two never drive offsetX at once. A
 * scrollbar 24 pixels wide animates to 24, or to -24 in a right-to-left layout, over 200 ms.
 */
package app.util.scroll;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.pelvenor.gallery.utils.scroll.FastScroller;

public final class ScrollerShowRunnable implements Runnable {
    public final FastScroller scroller;

    @Override
    public final void run() {
        // While the thumb is being dragged, nothing changes.
        if (!this.scroller.isDragging()) {
            if (FastScroller.getAnimator(this.scroller) != null) {
                FastScroller.getAnimator(this.scroller).cancel();
            }

            Configuration config = FastScroller.getRecyclerView(this.scroller).getResources().getConfiguration();
            // Offset the scrollbar by its width, mirrored for right-to-left layouts
            FastScroller.setAnimator(this.scroller, ObjectAnimator.ofInt(this.scroller, "offsetX", this.scroller.getScrollbarWidth() * (config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1 : 1)));
            // With one target value, ObjectAnimator starts from the current offsetX, so a
            // half-finished slide continues smoothly.
            Animator animator = FastScroller.getAnimator(this.scroller);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.setDuration(200L);
            animator.start();
        }
    }

    public ScrollerShowRunnable(FastScroller scroller) {
        this.scroller = scroller;
    }
}
