/*
 * Receives the Uri from the background PNG write started by ShareClickListener and passes it to
 * ResultActivity.shareToInstagram; a failure only prints its stack trace.
 */
package app.collage.ui;

import android.net.Uri;

import com.valdetor.instagridphotomaker.ResultActivity;

public class SaveUriListener implements io.reactivex.SingleObserver {
    public final ShareClickListener parent;

    public SaveUriListener(ShareClickListener listener) {
        parent = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        Uri uri = (Uri) obj;
        // Progress closes before sharing starts, and on error too.
        parent.activity.dismissProgressDialog();
        // Runs on the main thread because the chain observes on AndroidSchedulers.mainThread().
        ResultActivity.shareToInstagram(parent.activity, uri);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d2) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        parent.activity.dismissProgressDialog();
    }
}
