package com.pelvenor.gallery.utils.scroll;

import android.animation.Animator;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import app.util.scroll.ScrollerAnimatorListener;
import app.util.scroll.ScrollerShowRunnable;

/**
 * The fast scroll bar of a FastScrollRecyclerView: a track along the end edge with a thumb whose
 * top is (height - thumbHeight) * scrollOffset / (scrollRange - scrollExtent). Dragging the thumb
 * scrolls the list proportionally and shows the popup with the first visible item's section
 * name. Any scroll shows the bar; 1500 ms later ScrollerShowRunnable slides it off by its width
 * (offsetX). Nothing is drawn or grabbed while the list cannot scroll.
 */
public final class FastScroller {
    public static final Companion Companion = new Companion();
    public static final long HIDE_DELAY_MS = 1500;

    public final FastScrollRecyclerView recyclerView;
    public final FastScrollPopup popup;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Bar width 8dp, thumb height 48dp; the thumb can be grabbed 24dp inward of the bar too. */
    public final int scrollbarWidth, thumbHeight, touchInset;
    public final Runnable hideRunnable = new ScrollerShowRunnable(this);
    public Animator animator;
    public boolean animating, dragging;
    public int offsetX, touchOffsetY;

    public FastScroller(FastScrollRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        float density = recyclerView.getResources().getDisplayMetrics().density;
        scrollbarWidth = Math.round(8 * density);
        thumbHeight = Math.round(48 * density);
        touchInset = Math.round(24 * density);
        TypedArray a = recyclerView.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int accent = a.getColor(0, 0xFF2196F3);
        a.recycle();
        thumbPaint.setColor(accent);
        trackPaint.setColor(0x22000000);
        popup = new FastScrollPopup(recyclerView.getResources(), recyclerView);
        popup.setBackgroundColor(accent);
        popup.setTextColor(0xFFFFFFFF);
    }

    public static RecyclerView getRecyclerView(FastScroller scroller) {
        return scroller.recyclerView;
    }

    public static Animator getAnimator(FastScroller scroller) {
        return scroller.animator;
    }

    /** Keeps the animator and marks the scroller animating until it ends or is cancelled. */
    public static void setAnimator(FastScroller scroller, Animator animator) {
        scroller.animator = animator;
        if (animator != null) {
            animator.addListener(new ScrollerAnimatorListener(scroller));
            scroller.animating = true;
        }
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public boolean isDragging() {
        return dragging;
    }

    public int getScrollbarWidth() {
        return scrollbarWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    @Keep
    public int getOffsetX() {
        return offsetX;
    }

    @Keep
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        recyclerView.invalidate();
    }

    /** Shows the bar at once and schedules it to slide away. */
    public void onListScrolled() {
        if (animator != null) animator.cancel();
        setOffsetX(0);
        recyclerView.removeCallbacks(hideRunnable);
        recyclerView.postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    private int scrollRange() {
        return recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
    }

    private int trackLength() {
        return recyclerView.getHeight() - thumbHeight;
    }

    public boolean canScroll() {
        return scrollRange() > 0 && trackLength() > 0;
    }

    public int getThumbTop() {
        if (!canScroll()) return 0;
        return (int) ((long) trackLength() * recyclerView.computeVerticalScrollOffset() / scrollRange());
    }

    private boolean isRtl() {
        return recyclerView.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Left edge of the shown bar (offsetX not applied). */
    private int barLeft() {
        return isRtl() ? 0 : recyclerView.getWidth() - scrollbarWidth;
    }

    private boolean isOnThumb(float x, float y) {
        int top = getThumbTop();
        boolean inX = isRtl() ? x < scrollbarWidth + touchInset : x >= barLeft() - touchInset;
        return inX && y >= top && y < top + thumbHeight;
    }

    /** Section name of the first item showing at the top, or null. */
    private String firstVisibleSectionName() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof FastScrollRecyclerView.ScrollAdapter)) return null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getBottom() > recyclerView.getPaddingTop()) {
                int position = recyclerView.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION) {
                    return ((FastScrollRecyclerView.ScrollAdapter) adapter).getSectionName(position);
                }
            }
        }
        return null;
    }

    /** Returns true when the touch belongs to the scroller (a drag that began on the thumb). */
    public boolean handleTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!canScroll() || !isOnThumb(ev.getX(), ev.getY())) return false;
                dragging = true;
                touchOffsetY = (int) ev.getY() - getThumbTop();
                if (animator != null) animator.cancel();
                recyclerView.removeCallbacks(hideRunnable);
                setOffsetX(0);
                ViewParent parent = recyclerView.getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                if (canScroll()) {
                    int top = Math.max(0, Math.min((int) ev.getY() - touchOffsetY, trackLength()));
                    int target = (int) ((long) scrollRange() * top / trackLength());
                    recyclerView.scrollBy(0, target - recyclerView.computeVerticalScrollOffset());
                }
                String name = firstVisibleSectionName();
                if (name != null) {
                    popup.setSectionName(name);
                    popup.setVisible(true);
                }
                recyclerView.invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                popup.setVisible(false);
                recyclerView.removeCallbacks(hideRunnable);
                recyclerView.postDelayed(hideRunnable, HIDE_DELAY_MS);
                recyclerView.invalidate();
                return true;
            default:
                return dragging;
        }
    }

    public void draw(Canvas canvas) {
        int thumbTop = getThumbTop();
        if (canScroll()) {
            int left = barLeft() + offsetX;
            canvas.drawRect(left, 0, left + scrollbarWidth, recyclerView.getHeight(), trackPaint);
            canvas.drawRect(left, thumbTop, left + scrollbarWidth, thumbTop + thumbHeight, thumbPaint);
        }
        popup.computeRect(recyclerView, thumbTop + thumbHeight / 2);
        popup.draw(canvas);
    }

    public static final class Companion {
        private Companion() {
        }

        /** The popup shape with every corner rounded, centred in the list. */
        public int getCircleShape() {
            return 1;
        }
    }
}
