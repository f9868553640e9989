package app.collage.ui;

import com.valdetor.instagridphotomaker.MainActivity;

/**
 * An empty action: running it changes nothing, including the progress dialog.
 */
public class NoOpRunnable implements d.a.d.a_2 {
    public NoOpRunnable(MainActivity activity) {
    }

    @Override
    public void run() {
    }
}
