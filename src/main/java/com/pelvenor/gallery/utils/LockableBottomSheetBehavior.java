/*
 * Extends the Material bottom-sheet behavior so that a public locked flag turns off user dragging
 * of the sheet. While locked, all six overrides (touch interception, touch handling, nested-scroll
 * start, pre-fling, pre-scroll and stop) return false or return at once. When unlocked, they work
 * on the inherited state fields: the down position goes into H, the captured pointer into G, and
 * every event into the VelocityTracker kept in F. A nested scroll runs as onStartNestedScroll,
 * then repeated onNestedPreScroll calls that move the sheet and record the last dy in y, then
 * onStopNestedScroll, which picks a resting state from y and the sheet's top.
 */
package com.pelvenor.gallery.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import e.a.b.f_2;

public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * When true, every override returns before touching any state, so the sheet neither intercepts
     * touches nor follows nested scrolls; a change takes effect on the next event.
     */
    public boolean locked;

    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each null argument goes to f_2.a with the parameter name; if f_2.a returns, throw null
        // raises a NullPointerException, and the same guard opens every override.
        if (context == null) {
            f_2.a("context");
            throw null;
        }
        if (attrs == null) {
            f_2.a("attrs");
            throw null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (parent == null) {
            f_2.a("parent");
            throw null;
        }
        if (child == null) {
            f_2.a("child");
            throw null;
        }
        if (event == null) {
            f_2.a("event");
            throw null;
        }
        if (this.locked) return false;
        // A hidden sheet sets x and intercepts nothing; x is read by the later branches and by
        // onTouchEvent until an up or cancel clears it.
        if (!child.isShown()) x = true;
        else {
            int action = event.getActionMasked();
            // d() runs on each ACTION_DOWN before F is fed, so it comes ahead of any movement
            // recorded for the new gesture.
            if (action == MotionEvent.ACTION_DOWN) {
                d();
            }

            // The tracker is obtained lazily and then receives every event, so getYVelocity later
            // sees the whole gesture.
            if (F == null) {
                F = VelocityTracker.obtain();
            }

            F.addMovement(event);

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    int initialX = (int) event.getX();
                    H = (int) event.getY();

                    if (v != STATE_SETTLING) {
                        View scroll = D != null ? D.get() : null;

                        // D is read through get(), which may yield null; a down inside that view
                        // stores its pointer id in G and sets I.
                        if (scroll != null && parent.isPointInChildBounds(scroll, initialX, H)) {
                            G = event.getPointerId(event.getActionIndex());
                            I = true;
                        }
                    }

                    // x is set only when no pointer was captured and the down falls outside the
                    // sheet, e.g. a tap at y=100 above a sheet whose top is 600, so the rest of
                    // that gesture is not intercepted.
                    x = G == MotionEvent.INVALID_POINTER_ID &&
                            !parent.isPointInChildBounds(child, initialX, H);
                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    I = false;
                    G = MotionEvent.INVALID_POINTER_ID;
                    if (x) {
                        x = false;
                        return false;
                    }
            }

            // Intercepts as soon as w.c accepts the event, unless x marks the gesture as ignored.
            if (!x &&
                    w != null &&
                    w.c(event)) {
                return true;
            }

            View scroll = D != null ? D.get() : null;

            // Otherwise only a move outside the scrolling view, while not already STATE_DRAGGING,
            // that has travelled more than w.b() from H is intercepted; with w.b()=8 and H=400, a
            // move to y=409 intercepts and y=407 does not.
            return action == MotionEvent.ACTION_MOVE &&
                    scroll != null &&
                    !x &&
                    v != STATE_DRAGGING &&
                    !parent.isPointInChildBounds(scroll, (int) event.getX(), (int) event.getY()) &&
                    w != null &&
                    Math.abs(H - event.getY()) > w.b();
        }

        // Reached only for a hidden sheet.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        if (coordinatorLayout == null) {
            f_2.a("coordinatorLayout");
            throw null;
        }
        if (child == null) {
            f_2.a("child");
            throw null;
        }
        if (directTargetChild == null) {
            f_2.a("directTargetChild");
            throw null;
        }
        if (target == null) {
            f_2.a("target");
            throw null;
        }
        // Refusing here means the layout sends no pre-scroll or stop calls to this behavior for
        // that scroll.
        if (locked) {
            return false;
        } else {
            // y and z are reset for each new nested scroll, since onNestedPreScroll sets them and
            // onStopNestedScroll reads them; only vertical scrolls are accepted.
            y = 0;
            z = false;
            return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        if (coordinatorLayout == null) {
            f_2.a("coordinatorLayout");
            throw null;
        }
        if (child == null) {
            f_2.a("child");
            throw null;
        }
        if (target == null) {
            f_2.a("target");
            throw null;
        }
        if (locked) return false;
        // The fling is consumed only when it comes from the view held in D and v is not
        // STATE_EXPANDED, so an expanded sheet lets the content fling.
        return D != null &&
                target == D.get() &&
                v != STATE_EXPANDED;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (parent == null) {
            f_2.a("parent");
            throw null;
        }
        if (child == null) {
            f_2.a("child");
            throw null;
        }
        if (event == null) {
            f_2.a("event");
            throw null;
        }
        if (!locked && child.isShown()) {
            int action = event.getActionMasked();
            // A down while STATE_DRAGGING is claimed straight away, before w or F see it.
            if (v == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
                return true;
            }

            if (w != null) {
                w.a(event);
            }

            if (action == MotionEvent.ACTION_DOWN) {
                d();
            }

            if (F == null) {
                F = VelocityTracker.obtain();
            }

            F.addMovement(event);

            // Once a move passes w.b() from H, w.a is called with the sheet and the current
            // pointer id.
            if (action == MotionEvent.ACTION_MOVE &&
                    !x &&
                    Math.abs(H - event.getY()) > w.b()) {
                w.a(child, event.getPointerId(event.getActionIndex()));
            }

            // Claims the gesture unless x marked it as ignored.
            return !x;
        }

        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        if (coordinatorLayout == null) {
            f_2.a("coordinatorLayout");
            throw null;
        }
        if (child == null) {
            f_2.a("child");
            throw null;
        }
        if (target == null) {
            f_2.a("target");
            throw null;
        }
        if (consumed == null) {
            f_2.a("consumed");
            throw null;
        }
        if (locked) return;

        // Non-touch nested scrolls are ignored
        if (type == ViewCompat.TYPE_NON_TOUCH) return;

        View scroll = D != null ? D.get() : null;

        // Only scrolls from the view held in D move the sheet.
        if (target != scroll) return;

        int currentTop = child.getTop();
        int newTop = currentTop - dy;

        // Upward: while newTop stays >= c() all of dy is consumed; otherwise only currentTop - c()
        // is consumed, so the top stops exactly at c(). With c()=480, currentTop=500 and dy=30,
        // newTop=470 gives consumed[1]=20 and STATE_EXPANDED.
        if (dy > 0) { // Upward
            if (newTop >= c()) {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                f(STATE_DRAGGING);
            } else {
                consumed[1] = currentTop - c();
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                f(STATE_EXPANDED);
            }
        } else if (dy < 0) { // Downward
            // Downward movement is taken only when the scrolling view cannot scroll further up, so
            // the content returns to its start first; beyond r (and t unset) the sheet stops at r,
            // e.g. r=900, currentTop=890, dy=-20 gives consumed[1]=-10 and STATE_COLLAPSED.
            if (!scroll.canScrollVertically(-1)) {
                if (newTop <= r || t) {
                    consumed[1] = dy;
                    ViewCompat.offsetTopAndBottom(child, -dy);
                    f(STATE_DRAGGING);
                } else {
                    consumed[1] = currentTop - r;
                    ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                    f(STATE_COLLAPSED);
                }
            }
        }

        // Runs on every accepted call, even when nothing moved; y keeps the last dy and z records
        // that a pre-scroll happened, both for onStopNestedScroll.
        a(child.getTop());
        y = dy;
        z = true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        if (coordinatorLayout == null) {
            f_2.a("coordinatorLayout");
            throw null;
        }
        if (child == null) {
            f_2.a("child");
            throw null;
        }
        if (target == null) {
            f_2.a("target");
            throw null;
        }
        if (locked) return;

        // A sheet already at c() is marked STATE_EXPANDED before the D and z checks, so this
        // happens even for another target or without a pre-scroll.
        if (child.getTop() == c()) {
            f(STATE_EXPANDED);
            return;
        }

        View scroll = D != null ? D.get() : null;
        // Settling needs the stop to come from D's view after at least one onNestedPreScroll.
        if (scroll != target || !z) return;

        int top;
        int targetState;
        // A positive last dy (upward) goes to c(); otherwise, when t is set and a(child, velocity)
        // is true, the sheet goes to B as STATE_HIDDEN.
        if (y > 0) {
            top = c();
            targetState = BottomSheetBehavior.STATE_EXPANDED;
        } else if (t && a(child, getYVelocity())) {
            top = B;
            targetState = STATE_HIDDEN;
        } else if (y == 0) {
            int currentTop = child.getTop();
            if (c_4) {
                if (Math.abs(currentTop - o) < Math.abs(currentTop - r)) {
                    top = o;
                    targetState = STATE_EXPANDED;
                } else {
                    top = r;
                    targetState = STATE_COLLAPSED;
                }
            } else {
                // Without c_4, a top above p compares the top itself with its distance to r to
                // pick n or p; a top at or below p picks the nearer of p and r.
                if (currentTop < p) {
                    if (currentTop < Math.abs(currentTop - r)) {
                        top = n;
                        targetState = STATE_EXPANDED;
                    } else {
                        top = p;
                        targetState = STATE_HALF_EXPANDED;
                    }
                } else {
                    if (Math.abs(currentTop - p) < Math.abs(currentTop - r)) {
                        top = p;
                        targetState = STATE_HALF_EXPANDED;
                    } else {
                        top = r;
                        targetState = STATE_COLLAPSED;
                    }
                }
            }
        } else if (c_4) {
            top = r;
            targetState = STATE_COLLAPSED;
        } else {
            int currentTop = child.getTop();
            if (Math.abs(currentTop - p) < Math.abs(currentTop - r)) {
                top = p;
                targetState = STATE_HALF_EXPANDED;
            } else {
                top = r;
                targetState = STATE_COLLAPSED;
            }
        }

        a(child, targetState, top, false);
        // Clearing z means a second stop without a new pre-scroll does nothing beyond the c()
        // check.
        z = false;
    }

    /**
     * Velocity of pointer G in pixels per second (units of 1000 ms) with d passed as the maximum;
     * 0 when no tracker exists yet.
     */
    private float getYVelocity() {
        if (F == null) {
            return 0.0F;
        }
        F.computeCurrentVelocity(1000, d);
        return F.getYVelocity(G);
    }

    /**
     * Builds the behavior without a context or attributes and with no argument checks.
     */
    public LockableBottomSheetBehavior() {}
}
