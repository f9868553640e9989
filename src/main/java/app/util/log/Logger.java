package app.util.log;

import android.util.Log;

// Logs to Android's normal log system
public final class Logger {
    /**
     * Mutable and global; setting it false silences every logError call.
     */
    public static boolean enabled = true;

    public static final void logError(String tag, String message) {
        if(enabled) {
            Log.e(tag, message);
        }
    }
}
