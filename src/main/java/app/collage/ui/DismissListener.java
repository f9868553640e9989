/*
 * Dialog click handler built with a ResultActivity; each click acts only on the clicked dialog and
 * the static Interstitials helper, never on the stored activity.
 */
package app.collage.ui;

import android.content.DialogInterface;

import app.collage.config.Interstitials;

import com.valdetor.instagridphotomaker.ResultActivity;

public class DismissListener implements DialogInterface.OnClickListener {
    public final ResultActivity activity;

    public DismissListener(ResultActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed explicitly before Interstitials.showSecond() is called.
        dialog.dismiss();
        Interstitials.showSecond();
    }
}
