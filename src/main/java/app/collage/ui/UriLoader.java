package app.collage.ui;

import android.net.Uri;

import com.valdetor.instagridphotomaker.MainActivity;

public class UriLoader implements io.reactivex.functions.Function {
    public final Uri uri;
    public final MainActivity activity;

    public UriLoader(MainActivity reference, Uri target) {
        activity = reference;
        uri = target;
    }

    @Override
    public Object apply(Object bool) {
        c.d.a.m request = activity.binding.cropImageView.e(uri);
        request.c = true;
        request.b = MainActivity.getCropRect(activity);
        // With no crop rectangle, the initial frame scale is set first.
        if (request.b == null) {
            request.d.setInitialFrameScale(request.a);
        }
        return request.d.a(request.e, request.c, request.b);
    }
}
