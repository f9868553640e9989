/*
 * A RecyclerView that creates a FastScroller in its constructor and routes scroll, draw and touch
 * events through it. Scroll events reach the scroller via ScrollerScrollListener. Drawing after
 * the children puts the bar on top of them. Touch handlers ask the scroller first and fall back to
 * the list only when it declines.
 */
package com.pelvenor.gallery.utils.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.scroll.ScrollerScrollListener;

/**
 * A RecyclerView with a FastScroller: the scroller sees every touch first and is drawn over the
 * children.
 */
public class FastScrollRecyclerView extends RecyclerView {
    /** Gives the text the fast scroller's popup shows for an item. */
    public interface ScrollAdapter {
        /**
         * The position is an adapter position. FastScroller calls this only when the list's
         * adapter implements this interface.
         */
        String getSectionName(int position);
    }

    public final FastScroller scroller;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new FastScroller(this);
        addOnScrollListener(new ScrollerScrollListener(scroller));
    }

    public int getScrollBarWidth() {
        return scroller.getScrollbarWidth();
    }

    public int getScrollBarThumbHeight() {
        return scroller.getThumbHeight();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        scroller.draw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a drag starts on the thumb, returning true takes over the gesture, so child views
        // do not receive it.
        return scroller.handleTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroller.handleTouchEvent(ev) || super.onTouchEvent(ev);
    }
}
