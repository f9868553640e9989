package app.photos.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Handles Glide load results for one grid cell.
 */
public final class PhotoGlideListener implements RequestListener<Drawable> {
    public final PhotoLoadAction action;

    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // A holder dimmed by an earlier failed load shows and takes clicks again
        this.action.setup.holder.image.setAlpha(1.0F);
        this.action.setup.holder.image.setEnabled(true);

        // Returning false lets Glide set the resource on the target as usual.
        return false;
    }

    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Dim and disable photos that could not be loaded
        ImageView image = this.action.setup.holder.image;
        image.setAlpha(0.3F);
        image.setEnabled(false);
        // Returning false keeps Glide's own failure handling for the target.
        return false;
    }

    public PhotoGlideListener(PhotoLoadAction action) {
        this.action = action;
    }
}
