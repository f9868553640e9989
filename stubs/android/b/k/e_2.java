// Stand-in for AndroidX DataBindingUtil (stand-in): inflates or sets a layout and binds it through DataBinderMapperImpl.
package b.k;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public class e_2 {
    public static final b_2 mapper = new DataBinderMapperImpl();

    /** The default binding component. */
    public static d_2 b = null;

    /** Sets the activity's content to the layout and binds it. */
    public static ViewDataBinding a(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return mapper.a(b, content.getChildAt(0), layoutId);
    }

    /** Inflates the layout and binds it. */
    public static ViewDataBinding a(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, d_2 bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return mapper.a(bindingComponent, root, layoutId);
    }
}
