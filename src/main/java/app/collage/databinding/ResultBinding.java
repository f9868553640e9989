/*
 * Binding for the result screen layout. It maps seven ids plus the root into an 8-slot array and
 * passes eight views to ResultBindingBase. The root in slot 0 is a ConstraintLayout passed as
 * relTop, while the view whose id is relTop sits in slot 1 and is passed as a LinearLayout in the
 * next parameter. No expressions are bound, so construction marks the binding dirty,
 * executeBindings clears the flags, and hasPendingBindings reports whether any remain.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdetor.instagridphotomaker.R;

public class ResultBinding extends ResultBindingBase {

    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Slots start at 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.relTop, 1);
        sViewsWithIds.put(R.id.buttonCropCancel, 2);
        sViewsWithIds.put(R.id.btnAds, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.scrollResult, 5);
        sViewsWithIds.put(R.id.frmResult, 6);
        sViewsWithIds.put(R.id.save, 7);
    }
    public long mDirtyFlags = -1L;

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots cover the root plus the seven ids, whose highest slot is 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base class.
    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches ResultBindingBase's parameters. For example, slot 3 (btnAds) comes
        // before slot 2 (buttonCropCancel), and slot 7, the save id, fills saveContainer.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[2]
                , (FrameLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[7]
                , (ScrollView) bindings[5]
                , (TextView) bindings[4]
        );
        // relTop is the slot-0 root, so this clears the root view's tag after mapping.
        this.relTop.setTag(null);
        // Lets DataBindingUtil return this binding when given the root view.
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
            // This stays true from construction until executeBindings first clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only the lowest bit, then calls requestRebind() outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
