/*
 * Rx predicate that unboxes each emitted Boolean, passing true values and dropping false ones; the
 * constructor keeps nothing.
 */
package app.collage.ui;

import com.valdetor.instagridphotomaker.MainActivity;

public class BooleanFilter implements io.reactivex.functions.Predicate {
    public BooleanFilter(MainActivity activity) {
    }

    @Override
    public boolean test(Object obj) {
        Boolean value = (Boolean) obj;
        return value;
    }
}
