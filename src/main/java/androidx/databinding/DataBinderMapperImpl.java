/*
 * Resolves a layout id to a ViewDataBinding by asking a list of mappers in order and returning the
 * first non-null binding. The constructor puts the app's LayoutBinderMapper first, then whatever
 * its collectDependencies returns, so the app mapper wins when two mappers claim the same id. Both
 * lookups return null when no mapper knows the layout.
 */
package androidx.databinding;

import android.view.View;

import app.collage.ui.LayoutBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper a data-binding build generates: the app's LayoutBinderMapper merged with the mappers
 * it depends on, asked in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        LayoutBinderMapper appMapper = new LayoutBinderMapper();
        mappers.add(appMapper);
        mappers.addAll(appMapper.collectDependencies());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
