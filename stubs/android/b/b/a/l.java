// Stand-in for AndroidX AlertDialog (stand-in): a framework AlertDialog built from the builder's public params.
package b.b.a;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class l extends android.app.AlertDialog {
    /** Gives the dialog's buttons. */
    public final Buttons c = new Buttons();

    public l(Context context, Params p) {
        super(context);
        if (p.f != null) {
            setTitle(p.f);
        }
        if (p.h != null) {
            setMessage(p.h);
        }
        if (p.i != null) {
            setButton(BUTTON_POSITIVE, p.i, p.k);
        }
        if (p.l != null) {
            setButton(BUTTON_NEGATIVE, p.l, p.n);
        }
        if (p.z != null) {
            setView(p.z);
        }
        setCancelable(p.r);
    }

    public final class Buttons {
        public Button a(int whichButton) {
            return getButton(whichButton);
        }
    }

    /** The builder's parameters. */
    public static class Params {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public boolean r = true;
        public int y;
        public View z;
        public boolean E;
    }

    /** The dialog builder. */
    public static class a_2 {
        public final Context context;
        public final Params a = new Params();

        public a_2(Context context) {
            this.context = context;
        }

        public l a() {
            return new l(context, a);
        }
    }
}
