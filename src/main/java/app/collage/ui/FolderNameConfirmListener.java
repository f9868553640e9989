/*
 * Checks the trimmed folder name: a blank name shows a toast and keeps the dialog open; otherwise
 * it closes the dialog, shows progress, starts saving from index 0, and calls
 * Interstitials.showSecond().
 */
package app.collage.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.collage.config.Interstitials;

import com.valdetor.instagridphotomaker.ResultActivity;

public class FolderNameConfirmListener implements View.OnClickListener {
    public final FolderDialogShowListener owner;
    public final DialogInterface dialog;

    public FolderNameConfirmListener(FolderDialogShowListener f, DialogInterface dialogInterface) {
        this.owner = f;
        this.dialog = dialogInterface;
    }

    @Override
    public void onClick(View view) {
        // Trimming makes input of only spaces count as empty.
        String input = owner.editText.getText().toString().trim();

        if (TextUtils.isEmpty(input)) {
            Toast.makeText(owner.activity, "Enter Folder Name", Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            owner.activity.showProgressDialog();
            // Index 0 starts the chain; SaveResultListener moves it on one image at a time.
            ResultActivity.saveGridImageFor(owner.activity, input, 0);
            Interstitials.showSecond();
        }
    }
}
