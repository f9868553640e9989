// Stand-in for SimpleCropView's logger (c.d.a.b.a_2): writes a debug line to android.util.Log.
package c.d.a.b;

import android.util.Log;

public class a_2 {
    public static final String TAG = "CropImageView";

    public static void a(String msg) {
        Log.d(TAG, msg);
    }
}
