/*
 * Blocking progress dialog: a title-less, transparent Dialog that cannot be cancelled by touch,
 * Back or Search, showing an indeterminate ProgressBar tinted with the accent color.
 */
package app.collage.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.valdetor.instagridphotomaker.R;

public class ProgressDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with the fragment's theme; DialogFragment then sets the view from
        // onCreateView as its content.
        Dialog dialog = new Dialog(requireContext(), getTheme());
        // requestFeature must run before content is set, which DialogFragment does after this
        // method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Besides setCancelable(false), the key listener consumes Back and Search before the
        // dialog handles them.
        dialog.setOnKeyListener(new BackKeyFilter(ProgressDialogFragment.this));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, since the dialog supplies the container.
        View view = inflater.inflate(R.layout.fragment_progress_dialog, null, false);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        // SRC_IN keeps the spinner's shape and replaces its colors with colorAccent.
        progressBar.getIndeterminateDrawable().setColorFilter(getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        return view;
    }
}
