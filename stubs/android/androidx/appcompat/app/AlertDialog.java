// Stand-in for AndroidX AlertDialog (stand-in): a framework AlertDialog built from the builder's public params.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context, AlertController.AlertParams p) {
        super(context);
        if (p.mTitle != null) {
            setTitle(p.mTitle);
        }
        if (p.mMessage != null) {
            setMessage(p.mMessage);
        }
        if (p.mPositiveButtonText != null) {
            setButton(BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
        }
        if (p.mNegativeButtonText != null) {
            setButton(BUTTON_NEGATIVE, p.mNegativeButtonText, p.mNegativeButtonListener);
        }
        if (p.mView != null) {
            setView(p.mView);
        }
        // Only setCancelable here; the AndroidX Builder also lets a cancelable dialog be cancelled
        // by a touch outside it.
        setCancelable(p.mCancelable);
    }

    /** The dialog builder. */
    public static class Builder {
        public final Context context;
        public final AlertController.AlertParams P = new AlertController.AlertParams();

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            return new AlertDialog(context, P);
        }
    }
}
