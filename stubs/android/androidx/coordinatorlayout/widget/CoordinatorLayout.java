// Stand-in for AndroidX CoordinatorLayout: a FrameLayout that answers whether a point lies inside a descendant.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the point (x, y), in this layout's coordinates, lies inside the bounds of child. */
    public boolean isPointInChildBounds(View child, int x, int y) {
        Rect rect = new Rect();
        if (child.getParent() == this) {
            // A direct child: its hit rect already holds position and transform.
            child.getHitRect(rect);
        } else {
            rect.set(0, 0, child.getWidth(), child.getHeight());
            try {
                offsetDescendantRectToMyCoords(child, rect);
            } catch (IllegalArgumentException notADescendant) {
                return false;
            }
        }
        return rect.contains(x, y);
    }
}
