/*
 * Clears the fast scroller's animating flag when its animation ends or is cancelled. A cancelled
 * animation therefore never leaves the flag set.
 */
package app.util.scroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.pelvenor.gallery.utils.scroll.FastScroller;

public final class ScrollerAnimatorListener extends AnimatorListenerAdapter {
    public final FastScroller scroller;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        scroller.setAnimating(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        scroller.setAnimating(false);
    }

    public ScrollerAnimatorListener(FastScroller scroller) {
        super();
        this.scroller = scroller;
    }
}
