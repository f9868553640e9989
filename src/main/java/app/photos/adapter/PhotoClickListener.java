package app.photos.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoGridAdapter adapter;
    public final PhotoGridAdapter.PhotoViewHolder holder;

    @Override
    public final void onClick(View it) {
        // With no listener, or a holder the list has dropped, clicks do nothing; the position is
        // read at click time, matching the holder's current item.
        Function1<? super GalleryData, Unit> listener = this.adapter.onItemClick;
        if(listener != null && this.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.invoke(this.adapter.imageList.get(this.holder.getAdapterPosition()));
        }
    }

    public PhotoClickListener(PhotoGridAdapter adapter, PhotoGridAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
