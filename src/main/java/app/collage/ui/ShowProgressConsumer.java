/*
 * Rx consumer that ignores the value it receives and shows the MainActivity progress dialog.
 */
package app.collage.ui;

import com.valdetor.instagridphotomaker.MainActivity;

public class ShowProgressConsumer implements io.reactivex.functions.Consumer {
    public final MainActivity activity;

    public ShowProgressConsumer(MainActivity reference) {
        activity = reference;
    }

    @Override
    public void accept(Object obj) {
        activity.showProgressDialog();
    }
}
