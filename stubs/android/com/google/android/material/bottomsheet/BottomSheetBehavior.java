// Stand-in for Material BottomSheetBehavior: keeps the sheet's state and offsets and moves the sheet view (no animation).
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

/**
 * Field names are the short ones the callers use:
 * v state; w drag helper; x ignore events; y last nested pre-scroll dy; z nested pre-scroll ran;
 * D nested scrolling child; F velocity tracker; G active pointer id; H initial touch y;
 * I touching the scrolling child; B parent height; o expanded top when fitting contents (c_4);
 * n expanded top otherwise; p half-expanded top; r collapsed top; t hideable; c_4 fit to contents;
 * d maximum fling velocity (pixels per second).
 */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    public int v = STATE_COLLAPSED;
    public DragHelper w;
    public boolean x;
    public int y;
    public boolean z;
    public WeakReference<View> D;
    public VelocityTracker F;
    public int G = MotionEvent.INVALID_POINTER_ID;
    public int H;
    public boolean I;
    public int B;
    public int n;
    public int o;
    public int p;
    public int r;
    public boolean t;
    public boolean c_4 = true;
    public float d;

    @SuppressWarnings("deprecation")
    public BottomSheetBehavior() {
        d = ViewConfiguration.getMaximumFlingVelocity();
        w = new DragHelper(ViewConfiguration.getTouchSlop());
    }

    @SuppressWarnings("deprecation")
    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        if (context != null) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            d = configuration.getScaledMaximumFlingVelocity();
            w = new DragHelper(configuration.getScaledTouchSlop());
        } else {
            d = ViewConfiguration.getMaximumFlingVelocity();
            w = new DragHelper(ViewConfiguration.getTouchSlop());
        }
    }

    /** Intercepts while the drag helper holds the sheet. */
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return child.isShown() && w != null && w.c(event);
    }

    /** Hands the touch to the drag helper. */
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown() || w == null) return false;
        w.a(event);
        return true;
    }

    /** Accepts vertical nested scrolls and starts a fresh gesture. */
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {
        y = 0;
        z = false;
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    /** The plain sheet consumes nothing. */
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
                                  int[] consumed, int type) {
    }

    /** The plain sheet stays where it is. */
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
    }

    /** The plain sheet takes no fling. */
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX,
                                    float velocityY) {
        return false;
    }

    /** reset: forgets the active pointer and the velocity tracker. */
    public void d() {
        G = MotionEvent.INVALID_POINTER_ID;
        if (F != null) {
            F.recycle();
            F = null;
        }
    }

    /** The expanded top: o when fitting contents, else n. */
    public int c() {
        return c_4 ? o : n;
    }

    /** setStateInternal. */
    public void f(int state) {
        v = state;
    }

    /** dispatchOnSlide: the plain sheet has no slide callbacks. */
    public void a(int top) {
    }

    /** shouldHide: whether a sheet released at yvel (pixels per second) should hide. */
    public boolean a(View child, float yvel) {
        if (child.getTop() < r) return false;
        float projectedTop = child.getTop() + yvel * 0.1f;
        int peek = B - r;
        if (peek <= 0) return projectedTop > r;
        return Math.abs(projectedTop - r) / (float) peek > 0.5f;
    }

    /** startSettlingAnimation: moves the child straight to top and enters state. */
    public void a(View child, int state, int top, boolean settleFromViewDragHelper) {
        int offset = top - child.getTop();
        if (offset != 0) {
            ViewCompat.offsetTopAndBottom(child, offset);
        }
        a(top);
        f(state);
    }

    /** The sheet's drag helper: drags a captured sheet with the pointer and settles it on release. */
    public class DragHelper {
        public final int touchSlop;
        public View capturedView;
        public float lastY;

        public DragHelper(int touchSlop) {
            this.touchSlop = touchSlop;
        }

        /** The touch slop in pixels. */
        public int b() {
            return touchSlop;
        }

        /** shouldInterceptTouchEvent: true while a view is captured. */
        public boolean c(MotionEvent event) {
            return capturedView != null;
        }

        /** processTouchEvent: moves a captured view with the pointer; UP or CANCEL settles it at the nearer rest. */
        public void a(MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE && capturedView != null) {
                int top = capturedView.getTop();
                int newTop = Math.max(BottomSheetBehavior.this.c(), Math.min(t ? B : r, top + (int) (event.getY() - lastY)));
                ViewCompat.offsetTopAndBottom(capturedView, newTop - top);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && capturedView != null) {
                int top = capturedView.getTop();
                int expanded = BottomSheetBehavior.this.c();
                boolean expand = Math.abs(top - expanded) < Math.abs(top - r);
                BottomSheetBehavior.this.a(capturedView, expand ? STATE_EXPANDED : STATE_COLLAPSED, expand ? expanded : r, true);
                capturedView = null;
            }
            lastY = event.getY();
        }

        /** captureChildView: the view follows the pointer from now on; the sheet is dragging. */
        public void a(View child, int pointerId) {
            capturedView = child;
            f(STATE_DRAGGING);
        }
    }
}
