// Stand-in for AndroidX DataBinderMapper (stand-in): maps a layout's views to its binding class.
package b.k;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class b_2 {
    public abstract ViewDataBinding a(d_2 bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding a(d_2 bindingComponent, View[] views, int layoutId);

    /** The mappers this one depends on. */
    public List<b_2> a() {
        return Collections.emptyList();
    }
}
