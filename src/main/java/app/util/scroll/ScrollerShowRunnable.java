package app.util.scroll;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.pelvenor.gallery.utils.scroll.FastScroller;

/**
 * Slides the scrollbar to its offset unless the user is dragging it.
 */
public final class ScrollerShowRunnable implements Runnable {
    public final FastScroller scroller;

    @Override
    public final void run() {
        // While dragging, no animation starts and any running one is left alone.
        if (!this.scroller.isDragging()) {
            // Cancel the running animator first so two animators never drive offsetX at once.
            if (FastScroller.getAnimator(this.scroller) != null) {
                Animator running = FastScroller.getAnimator(this.scroller);
                running.cancel();
            }

            FastScroller target = this.scroller;
            Resources res = FastScroller.getRecyclerView(target).getResources();
            Configuration config = res.getConfiguration();
            // Offset the scrollbar by its width, mirrored for right-to-left layouts
            FastScroller.setAnimator(target, ObjectAnimator.ofInt(target, "offsetX", new int[]{this.scroller.getScrollbarWidth() * (config.getLayoutDirection() == 1 ? -1 : 1)}));
            Animator animator = FastScroller.getAnimator(this.scroller);
            animator.setInterpolator(new b.m.a.a.a_2());
            animator = FastScroller.getAnimator(this.scroller);
            animator.setDuration(200L);
            animator = FastScroller.getAnimator(this.scroller);
            animator.start();
        }
    }

    public ScrollerShowRunnable(FastScroller scroller) {
        this.scroller = scroller;
    }
}
