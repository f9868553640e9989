/*
 * RxJava mapping step that casts the emitted value to a Bitmap and returns
 * MainActivity.splitBitmapFor's result for it and the stored activity.
 */
package app.collage.ui;

import android.graphics.Bitmap;

import com.valdetor.instagridphotomaker.MainActivity;

public class BitmapProcessor implements io.reactivex.functions.Function {
    public final MainActivity activity;

    public BitmapProcessor(MainActivity reference) {
        activity = reference;
    }

    @Override
    public Object apply(Object bitmap) {
        Bitmap source = (Bitmap) bitmap;
        return MainActivity.splitBitmapFor(activity, source);
    }
}
