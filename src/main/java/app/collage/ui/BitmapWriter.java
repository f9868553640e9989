/*
 * Callable that encodes the held bitmap as PNG into the stream the content resolver opens for the
 * target Uri, returning that Uri once written.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.crop.simplecropview.util.Utils;
import com.valdetor.instagridphotomaker.ResultActivity;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class BitmapWriter implements Callable {
    public final ResultActivity activity;
    public final Uri uri;
    public final Bitmap bitmap;

    public BitmapWriter(ResultActivity reference, Uri target, Bitmap targetBitmap) {
        activity = reference;
        uri = target;
        bitmap = targetBitmap;
    }

    @Override
    public Object call() throws FileNotFoundException {
        OutputStream os = null;
        try {
            // openOutputStream throws FileNotFoundException when the Uri cannot be opened, and it
            // propagates out of call().
            os = activity.getContentResolver().openOutputStream(uri);
            // PNG is lossless, so the quality value 100 is ignored by the encoder.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            return uri;
        } finally {
            // Runs on success and failure; os is still null here if opening the stream threw.
            Utils.closeQuietly(os);
        }
    }
}
