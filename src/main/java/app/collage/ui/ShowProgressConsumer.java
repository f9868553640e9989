package app.collage.ui;

import com.valdetor.instagridphotomaker.MainActivity;

/**
 * Shows the progress dialog whatever value arrives; the value itself is ignored.
 */
public class ShowProgressConsumer implements d.a.d.b_2 {
    public final MainActivity activity;

    public ShowProgressConsumer(MainActivity reference) {
        activity = reference;
    }

    @Override
    public void accept(Object obj) {
        activity.showProgressDialog();
    }
}
