// Stand-in for SimpleCropView's Utils: quiet close and the uri carried by an Intent.
package com.crop.simplecropview.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Closeable;

/**
 * Closes streams quietly and reads the uri an Intent carries.
 */
public class Utils {
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
            // closing quietly
        }
    }

    /**
     * Unlike SimpleCropView's, this ignores ctx and takes no uri permission.
     */
    @SuppressWarnings("deprecation")
    public static Uri ensureUriPermission(Context ctx, Intent intent) {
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
