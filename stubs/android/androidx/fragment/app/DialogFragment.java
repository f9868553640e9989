// Stand-in for AndroidX DialogFragment (stand-in): shows its dialog with onCreateView's view while added.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    /** The dialog theme. */
    public int theme;
    public Dialog dialog;

    /** Creates the dialog. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    public int getTheme() {
        return theme;
    }

    @Override
    public void onStart() {
        dialog = onCreateDialog(null);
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
