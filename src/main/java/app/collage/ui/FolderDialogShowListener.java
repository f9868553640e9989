/*
 * Runs when the folder name dialog appears and gives its positive button a
 * FolderNameConfirmListener that reads the EditText held here.
 */
package app.collage.ui;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.valdetor.instagridphotomaker.ResultActivity;

public class FolderDialogShowListener implements DialogInterface.OnShowListener {
    public final ResultActivity activity;
    public final EditText editText;

    public FolderDialogShowListener(ResultActivity ref, EditText folderName) {
        activity = ref;
        editText = folderName;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // activity.dialog must be the dialog being shown; its buttons exist only once shown, and
        // this direct handler decides itself whether the dialog closes.
        Button button = activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new FolderNameConfirmListener(this, dialogInterface));
    }
}
