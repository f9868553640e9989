/*
 * Draws the section-name bubble a FastScrollRecyclerView shows while fast scrolling. computeRect
 * places mPopupRect from the thumb position and returns the area to redraw, draw paints a rounded
 * background path with centered text there, and setVisible fades it by animating the "alpha"
 * property. Most setters invalidate the current mPopupRect on the recycler view; setShape and
 * setSectionName only store state. Nothing is drawn until mAlpha is above 0 and a non-empty
 * section name is set.
 */
package com.pelvenor.gallery.utils.scroll;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Keep;

import e.a.b.f_2;

public final class FastScrollPopup {
    public final FastScrollRecyclerView mRecyclerView;
    public final Resources mRes;
    public final Path mPath = new Path();
    public final RectF mBgRect = new RectF();
    public Typeface mTypeface;
    public int mBgColor = 0xFF000000;
    /**
     * mRadius is always mSize / 2 (set in setSize), so a popup mSize tall gets fully round ends.
     */
    public int mShape, mSize, mRadius;
    public String mSectionName;
    /**
     * Union of the previous and new popup bounds, returned by computeRect.
     */
    public final Rect mDirtyRect = new Rect();
    /**
     * Scratch copy of mPopupRect moved to the origin, since draw translates the canvas first.
     */
    public final Rect mTempRect = new Rect();
    public final Rect mPopupRect = new Rect();
    /**
     * Its right edge is replaced by the measured advance width in setSectionName.
     */
    public final Rect mTextBounds = new Rect();
    public float mAlpha = 1f;
    public boolean mVisible;
    public ObjectAnimator mAnimator;
    public final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FastScrollPopup(Resources resources, FastScrollRecyclerView recyclerView) {
        if (resources == null) {
            f_2.a("mRes");
            throw null;
        }
        if (recyclerView == null) {
            f_2.a("mRecyclerView");
            throw null;
        }

        mRes = resources;
        mRecyclerView = recyclerView;
        // Text starts fully transparent; draw sets the real text alpha from mAlpha each time.
        mTextPaint.setAlpha(0);

        if (mTypeface != null) mTextPaint.setTypeface(mTypeface);

        // mRecyclerView must be assigned before these setters, since each invalidates through it;
        // 44sp text and 88dp size are converted to pixels, e.g. density 2.0 gives mSize 176 and
        // mRadius 88.
        setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                44,
                mRes.getDisplayMetrics()
        ));
        setSize((int) (88 * mRes.getDisplayMetrics().density));
    }

    @SuppressLint("WrongConstant")
    public void draw(Canvas canvas) {
        if (canvas == null) {
            f_2.a("canvas");
            throw null;
        }
        if (!shouldShow()) return;

        // Drawing happens in popup-local coordinates; the save count restores the canvas
        // afterwards.
        int restoreCount = canvas.save();
        canvas.translate(mPopupRect.left, mPopupRect.top);

        mTempRect.set(mPopupRect);
        mTempRect.offsetTo(0, 0);

        mPath.reset();
        mBgRect.set(mTempRect);
        float[] radii;
        // Shape 1: popup centered in the list with every corner rounded
        if (mShape == FastScroller.Companion.getCircleShape()) {
            radii = new float[]{
                    mRadius, mRadius,
                    mRadius, mRadius,
                    mRadius, mRadius,
                    mRadius, mRadius
            };
        } else if (mRes.getConfiguration().getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {
            // Radii run top-left, top-right, bottom-right, bottom-left, so LTR squares the
            // bottom-right corner and RTL the bottom-left one.
            radii = new float[]{
                    mRadius, mRadius,
                    mRadius, mRadius,
                    0, 0,
                    mRadius, mRadius
            };
        } else {
            radii = new float[]{
                    mRadius, mRadius,
                    mRadius, mRadius,
                    mRadius, mRadius,
                    0, 0
            };
        }

        mPath.addRoundRect(mBgRect, radii, Path.Direction.CW);

        // Background alpha is the color's own alpha scaled by mAlpha, e.g. 200 at 0.5 gives 100;
        // text alpha scales from 255.
        mBgPaint.setAlpha((int) (Color.alpha(mBgColor) * mAlpha));
        mTextPaint.setAlpha((int) (255 * mAlpha));

        canvas.drawPath(mPath, mBgPaint);
        // Text is centered horizontally, and the baseline centers the text bounds vertically:
        // height 176 with text height 60 gives 176 - 58 = 118.
        canvas.drawText(mSectionName,
                (mPopupRect.width() - mTextBounds.width()) / 2,
                mPopupRect.height() - (mPopupRect.height() - mTextBounds.height()) / 2,
                mTextPaint);

        canvas.restoreToCount(restoreCount);
    }

    public void setBackgroundColor(int color) {
        mBgColor = color;
        mBgPaint.setColor(color);

        mRecyclerView.invalidate(mPopupRect);
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);

        mRecyclerView.invalidate(mPopupRect);
    }

    public void setTextSize(int size) {
        mTextPaint.setTextSize(size);

        mRecyclerView.invalidate(mPopupRect);
    }

    public void setShape(int shape) {
        mShape = shape;
    }

    public void setSectionName(String sectionName) {
        if (sectionName == null) {
            f_2.a("sectionName");
            throw null;
        }
        // An equal name returns early and skips the text measurement.
        if (sectionName.equals(mSectionName)) return;

        mSectionName = sectionName;
        mTextPaint.getTextBounds(sectionName, 0, sectionName.length(), mTextBounds);
        mTextBounds.right = (int) (mTextBounds.left + mTextPaint.measureText(sectionName));
    }

    public void setSize(int size) {
        mSize = size;
        mRadius = mSize / 2;

        mRecyclerView.invalidate(mPopupRect);
    }

    public void setTypeface(Typeface typeface) {
        if (typeface == null) {
            f_2.a("typeface");
            throw null;
        }
        mTextPaint.setTypeface(typeface);

        mRecyclerView.invalidate(mPopupRect);
    }

    public void setVisible(boolean visible) {
        // A repeated value is ignored so a running fade is not restarted; otherwise the old
        // animator is cancelled and a new one goes from the current mAlpha to 1 in 200 ms or to 0
        // in 150 ms.
        if (mVisible == visible) return;

        mVisible = visible;
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ObjectAnimator.ofFloat(this, "alpha", visible ? 1f : 0f);
        mAnimator.setDuration(visible ? 200 : 150);
        mAnimator.start();
    }

    public Rect computeRect(final FastScrollRecyclerView parent, int thumbMiddle) {
        if (parent == null) {
            f_2.a("recyclerView");
            throw null;
        }
        // Starting from the old bounds makes the returned rect cover both the old and the new
        // popup area.
        mDirtyRect.set(mPopupRect);
        if (shouldShow()) {
            final int rvPadding = parent.getScrollBarWidth();
            // Integer math: mSize 176 and text height 60 give 116/10=11, times 5 is 55, so
            // popupWidth is max(176, textWidth + 110).
            final int popupMargin = Math.round((mSize - mTextBounds.height()) / 10) * 5;
            final int popupWidth = Math.max(mSize, mTextBounds.width() + (popupMargin * 2));
            Rect rect;
            int y;
            if (mShape == FastScroller.Companion.getCircleShape()) {
                // This shape centers the popup both ways in the parent, ignoring thumbMiddle.
                mPopupRect.left = (parent.getWidth() - popupWidth) / 2;
                rect = mPopupRect;
                rect.right = rect.left + popupWidth;
                rect = mPopupRect;
                y = (parent.getHeight() - mSize) / 2;
                rect.top = y;
            } else {
                // RTL starts the popup two scrollbar widths from the left edge; LTR ends it two
                // scrollbar widths from the right.
                if (mRes.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    mPopupRect.left = parent.getScrollBarWidth() * 2;
                    rect = mPopupRect;
                    rect.right = rect.left + popupWidth;
                } else {
                    mPopupRect.right = parent.getWidth() - (parent.getScrollBarWidth() * 2);
                    rect = mPopupRect;
                    rect.left = rect.right - popupWidth;
                }

                rect = mPopupRect;
                // The bottom lands at thumbMiddle plus half the thumb height, then the top is
                // clamped into [rvPadding, height - rvPadding - mSize]; with height 1000, padding
                // 8, mSize 176, thumbMiddle 50 and thumb 40, top -106 becomes 8.
                rect.top = thumbMiddle - mSize + (parent.getScrollBarThumbHeight() / 2);
                rect = mPopupRect;
                y = Math.max(rvPadding, Math.min(rect.top, parent.getHeight() - rvPadding - mSize));
                rect.top = y;
            }
            rect = mPopupRect;
            // Height is always mSize; only the width follows the text.
            y = rect.top + mSize;
            rect.bottom = y;
        } else {
            // An empty rect leaves the union unchanged, so the dirty region is just the old
            // bounds.
            mPopupRect.setEmpty();
        }
        mDirtyRect.union(mPopupRect);
        return mDirtyRect;
    }

    public boolean shouldShow() {
        return mAlpha > 0f && !TextUtils.isEmpty(mSectionName);
    }

    @Keep
    public float getAlpha() {
        return mAlpha;
    }

    @Keep
    public void setAlpha(float alpha) {
        // Each animation frame lands here and invalidates the popup area.
        mAlpha = alpha;

        mRecyclerView.invalidate(mPopupRect);
    }
}
