/*
 * Holds the crop screen's bound views as public final fields, so screen code reads each view
 * through one field. The constructor passes the component, root and local field count to
 * ViewDataBinding, then stores a subset of the views it receives under new names. Views are
 * matched to fields only by their position in the argument list.
 */
package app.collage.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.crop.simplecropview.CropImageView;

/**
 * Keeps the crop screen's views under the names MainActivity reads. Subclasses pass the views in
 * exactly this parameter order.
 */
public abstract class CropBindingBase extends ViewDataBinding {

    /**
     * These are the thirteen grid buttons. CropTest splits each button's label on "x" and expects
     * the first number as the crop view's ratioX and the second as its ratioY, so "3x2" gives 3:2.
     */
    public final Button grid2x1Button, grid2x2Button, grid2x3Button, grid3x1Button, grid3x10Button, grid3x2Button,
            grid3x3Button, grid3x4Button, grid3x5Button, grid3x6Button, grid3x7Button, grid3x8Button, grid3x9Button;

    public final AppCompatImageButton closeButton, doneButton, rotateLeftButton, rotateRightButton;

    public final CropImageView cropImageView;

    public final LinearLayout adContainer;

    /**
     * Arguments bind by position alone, so swapping two Buttons still compiles but wires the wrong
     * view to a field. The arguments f1, layoutRoot, spinner, tabBar and tabLayout are accepted
     * here but not stored.
     */
    public CropBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button button2x1, Button button2x2, Button button2x3, Button button3x1, Button button3x10,
            Button button3x2, Button button3x3, Button button3x4, Button button3x5, Button button3x6,
            Button button3x7, Button button3x8, Button button3x9, AppCompatImageButton buttonCropCancel,
            AppCompatImageButton buttonDone, AppCompatImageButton buttonRotateLeft,
            AppCompatImageButton buttonRotateRight, CropImageView cropImageView, FrameLayout f1,
            LinearLayout layoutRoot, LinearLayout nativeContainer, AppCompatSpinner spinner,
            HorizontalScrollView tabBar, LinearLayout tabLayout) {
        // ViewDataBinding must be constructed before any field is assigned; it receives the
        // component, root and local field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.grid2x1Button = button2x1;
        this.grid2x2Button = button2x2;
        this.grid2x3Button = button2x3;
        this.grid3x1Button = button3x1;
        this.grid3x10Button = button3x10;
        this.grid3x2Button = button3x2;
        this.grid3x3Button = button3x3;
        this.grid3x4Button = button3x4;
        this.grid3x5Button = button3x5;
        this.grid3x6Button = button3x6;
        this.grid3x7Button = button3x7;
        this.grid3x8Button = button3x8;
        this.grid3x9Button = button3x9;
        // buttonCropCancel is stored as closeButton; CropTest clicks this button and expects
        // MainActivity to finish.
        this.closeButton = buttonCropCancel;
        this.doneButton = buttonDone;
        this.rotateLeftButton = buttonRotateLeft;
        this.rotateRightButton = buttonRotateRight;
        this.cropImageView = cropImageView;
        // nativeContainer is stored as adContainer.
        this.adContainer = nativeContainer;
    }
}
