/*
 * Dialog click handler that keeps nothing from its constructor and takes no action when clicked.
 */
package app.collage.ui;

import android.content.DialogInterface;

import com.valdetor.instagridphotomaker.ResultActivity;

public class FolderOkClickListener implements DialogInterface.OnClickListener {
    public FolderOkClickListener(ResultActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
