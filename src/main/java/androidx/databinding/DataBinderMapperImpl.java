package androidx.databinding;

import android.view.View;

import app.collage.ui.LayoutBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper a data-binding build generates: the app's LayoutBinderMapper merged with the mappers
 * it depends on, asked in turn.
 */
public class DataBinderMapperImpl extends b.k.b_2 {
    public final List<b.k.b_2> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        LayoutBinderMapper appMapper = new LayoutBinderMapper();
        mappers.add(appMapper);
        mappers.addAll(appMapper.a());
    }

    @Override
    public ViewDataBinding a(b.k.d_2 bindingComponent, View view, int layoutId) {
        for (b.k.b_2 mapper : mappers) {
            ViewDataBinding binding = mapper.a(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding a(b.k.d_2 bindingComponent, View[] views, int layoutId) {
        for (b.k.b_2 mapper : mappers) {
            ViewDataBinding binding = mapper.a(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
