package app.photos.adapter;

import android.view.View;

import app.gallery.GalleryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoGridAdapter adapter;
    public final PhotoGridAdapter.PhotoViewHolder holder;

    @Override
    public final void onClick(View it) {
        // With no listener, clicks do nothing; the position is read at click time, matching the
        // holder's current item.
        Function1<? super GalleryData, Unit> listener = this.adapter.onItemClick;
        if(listener != null) {
            listener.invoke(this.adapter.imageList.get(this.holder.getAdapterPosition()));
        }
    }

    public PhotoClickListener(PhotoGridAdapter adapter, PhotoGridAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
