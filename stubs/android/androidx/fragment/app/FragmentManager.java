// Stand-in for AndroidX FragmentManager (stand-in): holds the added fragments and begins transactions.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class FragmentManager {
    public final AppCompatActivity activity;
    public final ArrayList<Fragment> added = new ArrayList<>();

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Begins a transaction. */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction((FragmentManagerImpl) this);
    }

    /** Finds an added fragment by its tag. */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) {
            if (tag != null && tag.equals(f.getTag())) {
                return f;
            }
        }
        return null;
    }
}
