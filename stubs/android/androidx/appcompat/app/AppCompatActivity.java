// Stand-in for AndroidX AppCompatActivity (stand-in): an Activity that hosts AndroidX fragments and routes their permission results.
package androidx.appcompat.app;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

public class AppCompatActivity extends Activity {
    /** The default back action, for subclasses that override onBackPressed. */
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();

    public final FragmentManagerImpl fragmentManager = new FragmentManagerImpl(this);

    public final SparseArray<Fragment> permissionRequesters = new SparseArray<>();

    public FragmentManager getSupportFragmentManager() {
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

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public final class OnBackPressedDispatcher {
        /**
         * Goes straight to Activity.onBackPressed, unlike the AndroidX dispatcher, which first
         * offers the press to registered callbacks.
         */
        public void onBackPressed() {
            AppCompatActivity.super.onBackPressed();
        }
    }
}
