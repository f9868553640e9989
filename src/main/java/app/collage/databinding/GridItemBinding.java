/*
 * Abstract binding for the result_grid layout that exposes its image and text views as final
 * fields set by a subclass constructor. inflate() passes no parent and does not attach, so the
 * caller must add the returned root view itself.
 */
package app.collage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdetor.instagridphotomaker.R;

public abstract class GridItemBinding extends ViewDataBinding {
    

    public final ImageView gridImage;

    public final TextView gridText;
    

    public static GridItemBinding inflate(LayoutInflater inflater) {
        // DataBindingUtil picks the concrete binding class for result_grid, and the cast assumes
        // that class extends GridItemBinding.
        return (GridItemBinding)DataBindingUtil.inflate(inflater, R.layout.result_grid, null, false, ViewDataBinding.checkAndCastToBindingComponent(DataBindingUtil.getDefaultComponent()));
    }

    public GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView gridImage, android.widget.TextView gridText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridImage = gridImage;
        this.gridText = gridText;
    }
}
