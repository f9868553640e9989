/*
 * Rx mapping step that ignores its input and returns a Completable that loads the Uri into the
 * crop view as a thumbnail, reusing the activity's saved crop rectangle when one exists.
 */
package app.collage.ui;

import android.net.Uri;

import com.crop.simplecropview.LoadRequest;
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
        LoadRequest request = activity.binding.cropImageView.load(uri);
        request.useThumbnail = true;
        request.initialFrameRect = MainActivity.getCropRect(activity);
        // Without a saved rectangle, the request's initial frame scale is applied to the crop view
        // instead.
        if (request.initialFrameRect == null) {
            request.cropImageView.setInitialFrameScale(request.initialFrameScale);
        }
        return request.cropImageView.loadAsCompletable(request.sourceUri, request.useThumbnail, request.initialFrameRect);
    }
}
