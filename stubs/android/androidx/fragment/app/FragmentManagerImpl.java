// Stand-in for AndroidX FragmentManagerImpl (stand-in): runs committed transactions on the main thread.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class FragmentManagerImpl extends FragmentManager {
    public final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean destroyed;

    public FragmentManagerImpl(AppCompatActivity activity) {
        super(activity);
    }

    void enqueue(FragmentTransaction transaction) {
        synchronized (pending) {
            pending.add(transaction);
        }
        mainHandler.post(this::execPendingActions);
    }

    /** Runs pending transactions now. */
    public boolean executePendingTransactions() {
        return execPendingActions();
    }

    /** Runs pending transactions now. */
    public boolean execPendingActions() {
        boolean ran = false;
        while (true) {
            FragmentTransaction next;
            synchronized (pending) {
                if (pending.isEmpty()) {
                    return ran;
                }
                next = pending.remove(0);
            }
            ran = true;
            if (!destroyed) {
                next.run();
            }
        }
    }

    void add(Fragment fragment, int containerId, String tag) {
        added.add(fragment);
        fragment.attach(activity, this, containerId, tag);
        ViewGroup container = containerId != 0 ? (ViewGroup) activity.findViewById(containerId) : null;
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        fragment.view = view;
        if (view != null && container != null) {
            container.addView(view);
        }
        if (view != null) {
            fragment.onViewCreated(view, null);
        }
        fragment.onStart();
    }

    void remove(Fragment fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        fragment.onStop();
        View view = fragment.view;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.onDestroyView();
        fragment.view = null;
    }

    public void destroy() {
        for (Fragment f : new ArrayList<>(added)) {
            remove(f);
        }
        destroyed = true;
    }
}
