// Stand-in for AndroidX ActivityCompat.requestPermissions: asks the activity for permissions.
package b.h.a;

import android.app.Activity;

public final class b_2 {
    private b_2() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
