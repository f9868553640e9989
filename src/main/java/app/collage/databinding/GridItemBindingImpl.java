/*
 * Concrete binding for the grid item layout. It puts grid_image and grid_text into slots 1 and 2
 * and keeps the root FrameLayout from slot 0. No expressions are bound, so the class only tracks a
 * pending-rebind flag. The constructor sets it through invalidateAll, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdetor.instagridphotomaker.R;

public class GridItemBindingImpl extends GridItemBinding {

    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Slot numbers must match the indexes that the private constructor reads: 1 for the image
        // and 2 for the text.
        sViewsWithIds.put(R.id.grid_image, 1);
        sViewsWithIds.put(R.id.grid_text, 2);
    }
    /**
     * All bits are set, so a new binding counts as pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout gridRoot;

    public GridItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base class.
    private GridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The root is taken from slot 0, which no id in sViewsWithIds uses.
        this.gridRoot = (FrameLayout) bindings[0];
        this.gridRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the lowest bit is used. Any non-zero value makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
