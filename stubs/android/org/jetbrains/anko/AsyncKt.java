// Stand-in for Anko's async helpers (doAsync, runOnUiThread, uiThread): worker and main-thread runs.
package org.jetbrains.anko;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

public final class AsyncKt {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "async-task");
        t.setDaemon(true);
        return t;
    });

    private AsyncKt() {
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs task with a new AnkoAsyncContext holding receiver on a worker thread. What the task throws goes to
     * exceptionHandler when there is one (else it is printed). mask is the caller's default-argument
     * mask and is not read.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Future doAsync(Object receiver, final Function1 exceptionHandler, final Function1 task, int mask) {
        final AnkoAsyncContext context = new AnkoAsyncContext(receiver);
        return EXECUTOR.submit(() -> {
            try {
                task.invoke(context);
            } catch (Throwable t) {
                if (exceptionHandler != null) {
                    exceptionHandler.invoke(t);
                } else {
                    t.printStackTrace();
                }
            }
            return null;
        });
    }

    /** Runs f with ctx on the main thread: now when already on it, else posted. */
    @SuppressWarnings("unchecked")
    public static void runOnUiThread(final Context ctx, final Function1 f) {
        if (onMainThread()) {
            f.invoke(ctx);
        } else {
            main().post(() -> f.invoke(ctx));
        }
    }

    /**
     * Posts f to the main thread with the receiver receiver holds; it is skipped if the receiver is
     * gone by then. Returns false when the receiver is already gone.
     */
    @SuppressWarnings("unchecked")
    public static boolean uiThread(final AnkoAsyncContext receiver, final Function1 f) {
        if (receiver.getWeakRef().get() == null) {
            return false;
        }
        main().post(() -> {
            Object value = receiver.getWeakRef().get();
            if (value != null) {
                f.invoke(value);
            }
        });
        return true;
    }
}
