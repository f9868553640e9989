// Stand-in for AndroidX FragmentTransaction (stand-in): add/remove operations, committed to the main thread.
package b.l.a;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class D {
    public final w manager;
    public final ArrayList<Runnable> ops = new ArrayList<>();

    public D(w manager) {
        this.manager = manager;
    }

    /** Adds a fragment without a container, under a tag. */
    public D a(Fragment fragment, String tag) {
        ops.add(() -> manager.add(fragment, 0, tag));
        return this;
    }

    /** Adds a fragment into the container view. */
    public D a(int containerViewId, Fragment fragment) {
        ops.add(() -> manager.add(fragment, containerViewId, null));
        return this;
    }

    /** Removes a fragment. */
    public D a(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    /** Commits: the operations run on the main thread, as on Android. */
    public int a() {
        manager.enqueue(this);
        return 0;
    }

    void run() {
        for (Runnable op : ops) {
            op.run();
        }
    }
}
