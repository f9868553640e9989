// Stand-in for Anko AnkoAsyncContext: holds (weakly) the receiver of a background task.
package org.jetbrains.anko;

import java.lang.ref.WeakReference;

public class AnkoAsyncContext<T> {
    /** The receiver, cleared once nothing else holds it. */
    public final WeakReference<T> weakRef;

    public AnkoAsyncContext(T receiver) {
        this.weakRef = new WeakReference<T>(receiver);
    }

    public final WeakReference<T> getWeakRef() {
        return weakRef;
    }
}
