// Stand-in for AndroidX FragmentTransaction (stand-in): add/remove operations, committed to the main thread.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    public final FragmentManagerImpl manager;
    public final ArrayList<Runnable> ops = new ArrayList<>();

    public FragmentTransaction(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    /** Adds a fragment without a container, under a tag. */
    public FragmentTransaction add(Fragment fragment, String tag) {
        ops.add(() -> manager.add(fragment, 0, tag));
        return this;
    }

    /** Adds a fragment into the container view. */
    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        ops.add(() -> manager.add(fragment, containerViewId, null));
        return this;
    }

    /** Removes a fragment. */
    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    /** Commits: the operations run on the main thread, as on Android. */
    public int commit() {
        manager.enqueue(this);
        return 0;
    }

    void run() {
        for (Runnable op : ops) {
            op.run();
        }
    }
}
