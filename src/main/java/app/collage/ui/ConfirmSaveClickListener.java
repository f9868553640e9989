/*
 * Dialog click handler that dismisses the clicked dialog, then opens ResultActivity's folder name
 * dialog for the stored activity.
 */
package app.collage.ui;

import android.content.DialogInterface;

import com.valdetor.instagridphotomaker.ResultActivity;

public class ConfirmSaveClickListener implements DialogInterface.OnClickListener {
    public final ResultActivity activity;

    public ConfirmSaveClickListener(ResultActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ResultActivity.showFolderNameDialog(activity);
    }
}
