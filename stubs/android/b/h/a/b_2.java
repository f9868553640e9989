// Stand-in for AndroidX ActivityCompat.requestPermissions: asks the activity for permissions.
package b.h.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

public final class b_2 {
    private b_2() {
    }

    /** Requests the permissions; before API 23 answers at once (posted) with the install-time grants. */
    public static void a(final Activity activity, final String[] permissions, final int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = activity.checkPermission(permissions[i], Process.myPid(), Process.myUid())
                        == PackageManager.PERMISSION_GRANTED
                        ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            activity.onRequestPermissionsResult(requestCode, permissions, results);
        });
    }
}
