/*
 * Loads one album's cover into its row's thumbnail with Glide. It reads the adapter and holder
 * from the AlbumThumbnailSetup it was built with.
 */
package app.photos.adapter;

import android.graphics.drawable.Drawable;

import app.photos.picker.Drawables;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlbumThumbnailLoader extends Lambda implements Function1 {
    public final AlbumThumbnailSetup action;

    @Override
    public Object invoke(Object o) {
        RequestManager manager = Glide.with(this.action.adapter.getFragment());
        // The position is read when this runs, not when the row was bound.
        RequestBuilder<Drawable> builder = manager.load(this.action.adapter.albumList.get(this.action.holder.getAdapterPosition()).coverUri);
        // Crops to fill the view and shows the default image until the cover arrives.
        builder.apply(new RequestOptions().centerCrop().placeholder(Drawables.ic_link_cont_default_img_1_5x));
        builder.into(this.action.holder.thumbnail);
        return Unit.INSTANCE;
    }

    public AlbumThumbnailLoader(AlbumThumbnailSetup action) {
        super(1);
        this.action = action;
    }
}
