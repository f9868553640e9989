// Stand-in for SimpleCropView's Logger: writes a debug line to android.util.Log.
package com.crop.simplecropview.util;

import android.util.Log;

public class Logger {
    public static final String TAG = "CropImageView";

    public static void e(String msg) {
        Log.d(TAG, msg);
    }
}
