package app.photos.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvenor.gallery.view.PhotosFragment;

// Selects the clicked album in the photos fragment
public final class AlbumClickListener implements View.OnClickListener {

    public final AlbumAdapter adapter;
    public final AlbumAdapter.AlbumViewHolder holder;

    /**
     * Casts the fragment to PhotosFragment, so the adapter must be built with one; position is
     * read at click time, and a holder the list has dropped does nothing.
     */
    @Override
    public final void onClick(View it) {
        if(this.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            ((PhotosFragment)this.adapter.getFragment()).selectAlbum(this.adapter.albumList.get(this.holder
                    .getAdapterPosition()));
        }
    }

    public AlbumClickListener(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
