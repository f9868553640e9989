// Stand-in for AndroidX DialogFragment (stand-in): shows its dialog with onCreateView's view while added.
package b.l.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class e_2 extends Fragment {
    /** The dialog theme. */
    public int aa;
    public Dialog dialog;

    /** Creates the dialog. */
    public Dialog n(Bundle savedInstanceState) {
        return new Dialog(ka(), aa);
    }

    /** The context, which must be there. */
    public final Context ka() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** The context, or null. */
    public Context n() {
        return getContext();
    }

    @Override
    public void onStart() {
        dialog = n(null);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
