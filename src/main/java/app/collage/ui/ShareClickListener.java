/*
 * Shares the tapped grid tile: finds which tracked image view was clicked, writes its bitmap as
 * temp.png in app-private files storage on an io thread, and hands the Uri to SaveUriListener on
 * the main thread.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.valdetor.instagridphotomaker.ResultActivity;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    public final ResultActivity activity;

    public ShareClickListener(ResultActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity; a view not in the list does nothing and shows no
        // progress.
        for (int i = 0; i < ResultActivity.getImageViews(activity).size(); i++) {
            if (v == ResultActivity.getImageViews(activity).get(i)) {

                activity.showProgressDialog();

                // The same file name is used every time, so each share overwrites the previous
                // temporary image.
                String filePath = activity.getFilesDir().getAbsolutePath() + "/" + "temp.png";
                File file = new File(filePath);

                Uri uri;
                // Before Lollipop a plain file Uri is used; later versions get a content Uri from
                // the FileProvider registered under the package name plus ".provider".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                    uri = Uri.fromFile(file);
                else
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);

                Bitmap bitmap = ResultActivity.extractBitmapFrom(activity, (ImageView) ResultActivity.getImageViews(activity).get(i));
                ResultActivity.encodeBitmapTo(activity, bitmap, uri).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SaveUriListener(ShareClickListener.this));

                // Stops after the first match.
                break;
            }
        }
    }
}
