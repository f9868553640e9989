/*
 * Rx error callback that prints the received Throwable's stack trace; the activity argument is not
 * kept and nothing else happens.
 */
package app.collage.ui;

import com.valdetor.instagridphotomaker.MainActivity;

public class ErrorConsumer implements io.reactivex.functions.Consumer {
    public ErrorConsumer(MainActivity activity) {
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        throwable.printStackTrace();
    }
}
