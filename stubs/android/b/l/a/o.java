// Stand-in for AndroidX FragmentManager (stand-in): holds the added fragments and begins transactions.
package b.l.a;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class o {
    public final b.b.a.m activity;
    public final ArrayList<Fragment> added = new ArrayList<>();

    public o(b.b.a.m activity) {
        this.activity = activity;
    }

    /** Begins a transaction. */
    public D a() {
        return new D((w) this);
    }

    /** Finds an added fragment by its tag. */
    public Fragment a(String tag) {
        for (Fragment f : added) {
            if (tag != null && tag.equals(f.getTag())) {
                return f;
            }
        }
        return null;
    }
}
