/*
 * Drives the sequential save of grid images: after the image at index is saved it starts the save
 * for index + 1, and after the last image it hides progress.
 */
package app.collage.ui;

import android.widget.Toast;

import com.valdetor.instagridphotomaker.ResultActivity;

public class SaveResultListener implements io.reactivex.SingleObserver {
    public final int index;
    public final ResultActivity activity;
    public final String folderName;

    public SaveResultListener(ResultActivity ref, int idx, String foldername) {
        activity = ref;
        index = idx;
        folderName = foldername;
    }

    @Override
    public void onSuccess(Object obj) {
        // With 9 image views, indexes 0 to 7 chain onward and index 8 ends the run; each next save
        // starts only from this success callback.
        if (index < ResultActivity.getImageViews(activity).size() - 1) {
            ResultActivity.saveGridImageFor(activity, folderName, index + 1);
        } else {
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d2) {

    }

    /**
     * On error the chain stops, progress hides and a toast tells the user.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.dismissProgressDialog();
        Toast.makeText(activity, "Could not save the photos", Toast.LENGTH_SHORT).show();
    }
}
