package app.collage.ui;

import android.content.DialogInterface;

import b.s.S;

import com.valdetor.instagridphotomaker.ResultActivity;

public class DismissListener implements DialogInterface.OnClickListener {
    public final ResultActivity activity;

    public DismissListener(ResultActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed explicitly before S.e() is called.
        dialog.dismiss();
        ResultActivity resultActivity = activity;
        S.e();
    }
}
