/*
 * Caches a bundled share poster as a PNG in the app's private files directory, then opens the
 * system share chooser with that image and a store link. doInBackground creates the images folder
 * and the file only when they are missing, so later runs reuse the cached PNG. It then turns the
 * file into a content URI through FileProvider. onPostExecute runs on the main thread and starts
 * the share only when that URI is non-null. The Context passed to the constructor is used on both
 * threads.
 */
package app.collage.config;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.valdetor.instagridphotomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareImageTask extends AsyncTask<Void, Void, Uri> {

    public Context context;

    public ShareImageTask(final Context context) {
        this.context = context;
    }

    @Override
    public Uri doInBackground(Void... params) {

        File dir = new File(context.getFilesDir(), "images");
        Uri contentUri = null;
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "shared_icon.png");
            // An existing shared_icon.png is reused as it is, so a changed poster resource is not
            // written again while the old file remains.
            if (!file.exists()) {
                // load the share poster
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.share_poster);
                // The cast requires the share_poster resource to be a bitmap drawable; any other
                // drawable type throws ClassCastException here.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // save bitmap to the files directory
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 95, out);
                    out.flush();
                }
            }

            // FileProvider only maps files under paths configured for this authority, which is how
            // the private file becomes readable by another app.
            contentUri = FileProvider.getUriForFile(context, "com.valdetor.instagridphotomaker.provider", file);

        } catch (IOException e) {
            // When writing fails, contentUri stays null, and onPostExecute then starts no share.
            e.printStackTrace();
        }

        return contentUri;

    }

    @Override
    public void onPostExecute(Uri uri) {
        super.onPostExecute(uri);
        if (uri != null) {
            final String shareBodyText =
                   "\n The best free app to crop your pictures in 3×1, 3×2, 3×3, 3×4, 3×5 and 3×6 grids and share directly to Instagram. \n\n"+"https://play.google.com/store/apps/details?id="+context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            // Without this flag the receiving app could not open the content URI in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/png");
            context.startActivity(intent);
        }
    }
}
