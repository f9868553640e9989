/*
 * Rx action that does nothing when run and keeps no reference to its activity argument.
 */
package app.collage.ui;

import com.valdetor.instagridphotomaker.MainActivity;

public class NoOpRunnable implements io.reactivex.functions.Action {
    public NoOpRunnable(MainActivity activity) {
    }

    @Override
    public void run() {
    }
}
