// Stand-in for AndroidX AppCompatActivity (stand-in): an Activity that hosts b.l.a fragments and routes their permission results.
package b.b.a;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class m extends Activity {
    /** The default back action, for subclasses that override onBackPressed. */
    public final Back e = new Back();

    public final b.l.a.w fragmentManager = new b.l.a.w(this);

    public final SparseArray<Fragment> permissionRequesters = new SparseArray<>();

    public b.l.a.w g() {
        return fragmentManager;
    }

    public void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        permissionRequesters.put(requestCode, fragment);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = permissionRequesters.get(requestCode);
        if (fragment != null) {
            permissionRequesters.remove(requestCode);
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        fragmentManager.destroy();
        super.onDestroy();
    }

    public final class Back {
        public void a() {
            m.super.onBackPressed();
        }
    }
}
