// Stand-in for Anko AnkoAsyncContext: holds (weakly) the receiver of a background task.
package h.a.a;

import java.lang.ref.WeakReference;

public class a_2<T> {
    /** The receiver, cleared once nothing else holds it. */
    public final WeakReference<T> a;

    public a_2(T receiver) {
        this.a = new WeakReference<T>(receiver);
    }

    /** The receiver, or null when it is gone. */
    public T b() {
        return a.get();
    }
}
