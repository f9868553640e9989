/*
 * A FrameLayout measured against its width spec in both directions, so it comes out square
 * whenever that spec is exact.
 */
package com.pelvenor.gallery.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.a.b.f_2;

public final class SquareLayout extends FrameLayout {
    public SquareLayout(Context context) {
        super(context);
        // A null context or attrs goes to f_2.a with its name, followed by throw null.
        if (context == null) {
            f_2.a("context");
            throw null;
        }
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            f_2.a("context");
            throw null;
        }
        if (attrs == null) {
            f_2.a("attrs");
            throw null;
        }
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, e.g. an exact 300px width gives 300x300
        // whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
