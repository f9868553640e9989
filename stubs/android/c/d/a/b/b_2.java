// Stand-in for SimpleCropView's utility class (c.d.a.b.b_2): quiet close and the uri carried by an Intent.
package c.d.a.b;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Closeable;

public class b_2 {
    public static void a(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
            // closing quietly
        }
    }

    @SuppressWarnings("deprecation")
    public static Uri a(Context ctx, Intent intent) {
        if (intent == null) {
            return null;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            Parcelable p = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (p instanceof Uri) {
                uri = (Uri) p;
            }
        }
        return uri;
    }
}
