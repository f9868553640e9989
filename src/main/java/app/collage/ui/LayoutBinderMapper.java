/*
 * Maps the three data-binding layouts to their binding classes, checking that the inflated root
 * carries the tag the layout expects before building the binding. Layout ids are first turned into
 * local numbers 1 to 3 through layoutIds, and unknown layouts return null. collectDependencies
 * adds the library's base mapper so its bindings are found too.
 */
package app.collage.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.collage.databinding.CropBinding;
import app.collage.databinding.GridItemBindingImpl;
import app.collage.databinding.ResultBinding;

import com.valdetor.instagridphotomaker.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Maps layout resource id to local case number; SparseIntArray.get returns 0 for a missing
     * key, which both getDataBinder methods treat as a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_result, 2);
        layoutIds.put(R.layout.result_grid, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // An untagged root cannot be matched to a layout variant, so this throws instead
                // of guessing.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only the variant-0 tag of each layout is accepted; any other tag throws
                    // IllegalArgumentException naming the tag received.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new CropBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_result_0".equals(tag)) {
                        return new ResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/result_grid_0".equals(tag)) {
                        return new GridItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for result_grid is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-root overload: a null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; once that check passes, this overload returns
            // null for every layout id.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a single-element list holding the data binding library's own mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
