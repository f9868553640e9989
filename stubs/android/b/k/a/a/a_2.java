// Stand-in for the data binding library's own mapper (stand-in): it knows no layouts.
package b.k.a.a;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class a_2 extends b.k.b_2 {
    @Override
    public ViewDataBinding a(b.k.d_2 bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding a(b.k.d_2 bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
