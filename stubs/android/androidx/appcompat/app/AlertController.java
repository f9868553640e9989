// Stand-in for AndroidX AlertController (stand-in): holds the AlertDialog builder's parameters.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

/**
 * Unlike AndroidX, AlertParams here has no Context constructor or apply method.
 */
public class AlertController {
    /** The builder's parameters. */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public int mViewLayoutResId;
        public View mView;
        public boolean mViewSpacingSpecified;
    }
}
