/*
 * Handles a click on the folder name dialog's cancel button from ResultActivity. It shows the
 * second interstitial, and Interstitials only shows it if the ad has loaded.
 */
package app.collage.ui;

import android.content.DialogInterface;

import app.collage.config.Interstitials;

import com.valdetor.instagridphotomaker.ResultActivity;

public class FolderCancelClickListener implements DialogInterface.OnClickListener {
    public final ResultActivity activity;

    public FolderCancelClickListener(ResultActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike DismissListener, this does not dismiss the dialog before calling
        // Interstitials.showSecond().
        Interstitials.showSecond();
    }
}
