/*
 * Posted to the UI thread by ResultLoadListener to close the result screen's progress dialog.
 */
package app.collage.ui;

public class HideProgressRunnable implements Runnable {
    public final ResultLoadListener owner;

    public HideProgressRunnable(ResultLoadListener ref) {
        owner = ref;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
