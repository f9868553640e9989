package app.collage.ui;

import android.content.DialogInterface;

import b.s.S;

import com.valdetor.instagridphotomaker.ResultActivity;

public class ResetClickListener implements DialogInterface.OnClickListener {
    public final ResultActivity activity;

    public ResetClickListener(ResultActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike DismissListener, this does not dismiss the dialog before calling S.e().
        ResultActivity resultActivity = activity;
        S.e();
    }
}
