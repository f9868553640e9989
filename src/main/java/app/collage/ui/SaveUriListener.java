package app.collage.ui;

import android.net.Uri;

import com.valdetor.instagridphotomaker.ResultActivity;

public class SaveUriListener implements d.a.m {
    public final ShareClickListener parent;

    public SaveUriListener(ShareClickListener listener) {
        parent = listener;
    }

    @Override
    public void a(Object obj) {
        Uri uri = (Uri) obj;
        // Progress closes before sharing starts; on error it stays shown, because only the stack
        // trace is printed.
        parent.activity.dismissProgressDialog();
        ResultActivity.shareToInstagram(parent.activity, uri);
    }

    @Override
    public void a(d.a.b.b_2 d2) {

    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
    }
}
