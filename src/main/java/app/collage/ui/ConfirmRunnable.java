/*
 * Rx completion action that hides the activity's progress dialog and then fixes the crop frame to
 * a custom 2:1 ratio.
 */
package app.collage.ui;

import com.valdetor.instagridphotomaker.MainActivity;

public class ConfirmRunnable implements io.reactivex.functions.Action {
    public final MainActivity activity;

    public ConfirmRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissProgressDialog();
        activity.binding.cropImageView.setCustomRatio(2, 1);
    }
}
