/*
 * Dialog key listener that consumes Back and Search presses, keeping nothing from its constructor
 * argument.
 */
package app.collage.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyFilter implements DialogInterface.OnKeyListener {
    public BackKeyFilter(ProgressDialogFragment dialogFragment) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // True marks these two keys handled, so the dialog does not act on them.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
