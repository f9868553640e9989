/*
 * Abstract base for the result screen binding that holds view references as public final fields.
 * Its constructor receives eight views in a fixed order from the subclass and assigns btnAds,
 * buttonCropCancel, frmResult, relTop and saveContainer to fields.
 */
package app.collage.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ResultBindingBase extends ViewDataBinding {

    public final ImageButton btnAds;

    public final ImageButton buttonCropCancel;

    public final FrameLayout frmResult;

    public final ConstraintLayout relTop;

    public final LinearLayout saveContainer;

    /**
     * Parameter order must match the subclass call. relTop here is the layout's root
     * ConstraintLayout, while relTopLayout is the view whose id is relTop.
     */
    public ResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnAds, ImageButton buttonCropCancel, FrameLayout frmResult, ConstraintLayout relTop, LinearLayout relTopLayout, LinearLayout saveContainer, ScrollView scrollResult, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAds = btnAds;
        this.buttonCropCancel = buttonCropCancel;
        this.frmResult = frmResult;
        this.relTop = relTop;
        this.saveContainer = saveContainer;
    }
}
