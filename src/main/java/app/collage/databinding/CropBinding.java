/*
 * Binding for the crop screen layout. It passes the mapped child views to CropBindingBase and
 * keeps only the outer FrameLayout itself. The layout binds no expressions, so its state is just
 * the dirty flags. The constructor marks it dirty and requests a rebind, executeBindings clears
 * the flags, and hasPendingBindings reports whether they are set.
 */
package app.collage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.crop.simplecropview.CropImageView;
import com.valdetor.instagridphotomaker.R;

public class CropBinding extends CropBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * tagged root, so the ids use slots 1 to 24.
     */
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.buttonCropCancel, 2);
        sViewsWithIds.put(R.id.buttonRotateLeft, 3);
        sViewsWithIds.put(R.id.buttonRotateRight, 4);
        sViewsWithIds.put(R.id.buttonDone, 5);
        sViewsWithIds.put(R.id.f1, 6);
        sViewsWithIds.put(R.id.nativeContainer, 7);
        sViewsWithIds.put(R.id.cropImageView, 8);
        sViewsWithIds.put(R.id.spinner, 9);
        sViewsWithIds.put(R.id.tab_bar, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.button2x1, 12);
        sViewsWithIds.put(R.id.button2x2, 13);
        sViewsWithIds.put(R.id.button2x3, 14);
        sViewsWithIds.put(R.id.button3x1, 15);
        sViewsWithIds.put(R.id.button3x2, 16);
        sViewsWithIds.put(R.id.button3x3, 17);
        sViewsWithIds.put(R.id.button3x4, 18);
        sViewsWithIds.put(R.id.button3x5, 19);
        sViewsWithIds.put(R.id.button3x6, 20);
        sViewsWithIds.put(R.id.button3x7, 21);
        sViewsWithIds.put(R.id.button3x8, 22);
        sViewsWithIds.put(R.id.button3x9, 23);
        sViewsWithIds.put(R.id.button3x10, 24);
    }
    /**
     * Starts with every bit set, so a new binding counts as dirty until executeBindings() first
     * clears it.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout layoutRoot;

    public CropBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 25 must exceed the highest slot, 24, or the button3x10 view would have
        // no slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base class.
    private CropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow CropBindingBase's parameter order, not slot order. For example,
        // bindings[24], the button3x10 slot, comes fifth, right after slot 15 for button3x1. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0, (Button) bindings[12], (Button) bindings[13], (Button) bindings[14],
                (Button) bindings[15], (Button) bindings[24], (Button) bindings[16], (Button) bindings[17],
                (Button) bindings[18], (Button) bindings[19], (Button) bindings[20], (Button) bindings[21],
                (Button) bindings[22], (Button) bindings[23], (AppCompatImageButton) bindings[2],
                (AppCompatImageButton) bindings[5], (AppCompatImageButton) bindings[3],
                (AppCompatImageButton) bindings[4], (CropImageView) bindings[8], (FrameLayout) bindings[6],
                (LinearLayout) bindings[1], (LinearLayout) bindings[7], (AppCompatSpinner) bindings[9],
                (HorizontalScrollView) bindings[10], (LinearLayout) bindings[11]);
        this.layoutRoot = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once mapping has read it.
        this.layoutRoot.setTag(null);
        // Storing the binding under the dataBinding key lets DataBindingUtil find this binding
        // again from the root view.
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
            // This stays true from construction until the first executeBindings call clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any bits with the lowest one, then calls requestRebind() outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
