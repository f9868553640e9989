/*
 * Builds and starts the Glide request for one grid cell on the UI thread. It requests a 100 by 100
 * center-cropped image with a 300 ms fade, and attaches a PhotoGlideListener that dims or restores
 * the cell.
 */
package app.photos.adapter;

import app.gallery.GalleryData;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Loads the specified image
public final class PhotoLoadAction extends Lambda implements Function0 {

    public final PhotoLoadSetup setup;

    @Override
    public Object invoke() {
        try {
            PhotoGlideListener listener = new PhotoGlideListener(this);
            // The position is read now; a holder with no position makes get throw, which the catch
            // below absorbs.
            RequestBuilder builder = Glide.with(
                    this.setup.adapter.getContext()
            ).load(
                    ((GalleryData) PhotoGridAdapter.getImageList(this.setup.adapter).get(
                     this.setup.holder.getAdapterPosition())
                    ).photoUri
            );
            // Decodes at 100 by 100 pixels to keep grid thumbnails small.
            builder.apply(new RequestOptions().centerCrop().override(100, 100));
            TransitionOptions transition = new DrawableTransitionOptions();
            // A 300 ms fade-in, with cross-fading of the previous drawable turned off.
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory(300, false);
            com.bumptech.glide.util.Preconditions.checkNotNull(factory, "Argument must not be null");
            transition.transitionFactory = factory;
            builder.transition(transition);
            builder.requestListener = listener;
            builder.into(this.setup.holder.image);
        } catch (Exception e) {
            // Failed loads are ignored
        }
        return Unit.INSTANCE;
    }

    public PhotoLoadAction(PhotoLoadSetup setup) {
        super(0);
        this.setup = setup;
    }
}
