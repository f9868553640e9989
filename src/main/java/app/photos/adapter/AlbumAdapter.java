/*
 * Shows one row per album with its name, a thumbnail and a button that appears only when the album
 * holds selected photos. Each bind hands an AlbumThumbnailSetup to Anko's doAsync and sets an
 * AlbumClickListener on the row frame. Both later read albumList and the fragment through the
 * holder's position at that time.
 */
package app.photos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.photos.picker.Ids;
import app.photos.picker.Layouts;
import app.gallery.GalleryAlbums;
import app.gallery.GalleryData;

import org.jetbrains.anko.AsyncKt;

import java.util.ArrayList;

// Adapter responsible for injecting, attaching, and
// binding views to items on a recycler for albums
public final class AlbumAdapter extends RecyclerView.Adapter {
    /**
     * Shared by reference with the caller of the two-argument constructor; each row's selected
     * count, title and thumbnail come from it.
     */
    public ArrayList<GalleryAlbums> albumList = new ArrayList<>();
    /**
     * The click listener casts this to PhotosFragment, and the thumbnail loader passes it to
     * Glide.with.
     */
    public Fragment currentFragment;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(Layouts.album_item, parent, false);

        return new AlbumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder h = (AlbumAdapter.AlbumViewHolder) holder;
        // Uses the holder's current adapter position rather than the position argument, as do the
        // id and name lookups below.
        ArrayList<GalleryData> albumPhotos = this.albumList.get(h.getAdapterPosition()).albumPhotos;
        int selectedCount = 0;
        // Counts photos whose isSelected flag is set, so an album of three with two selected gives
        // 2; the counter throws rather than wrap past Integer.MAX_VALUE.
        for (GalleryData photo : albumPhotos) {
            if(photo.isSelected && ++selectedCount < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }

        // Only albums with a non-zero id that hold selected photos show the button
        if(selectedCount > 0 && this.albumList.get(h.getAdapterPosition()).id != 0) {
            h.getButton().setVisibility(View.VISIBLE);
        } else {
            h.getButton().setVisibility(View.GONE);
        }

        h.title.setText(this.albumList.get(h.getAdapterPosition()).name);
        AlbumThumbnailSetup action = new AlbumThumbnailSetup(this, h);
        // Thumbnail loading goes to AsyncKt.doAsync through AlbumThumbnailSetup; the click listener
        // is set right after.
        AsyncKt.doAsync(this, null, action, 1);
        AlbumClickListener clickListener = new AlbumClickListener(this, h);
        h.frame.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return this.albumList.size();
    }

    public final Fragment getFragment() {
        return this.currentFragment;
    }

    /**
     * Keeps the given list and fragment as passed, without copying them.
     */
    public AlbumAdapter(ArrayList<GalleryAlbums> albumList, Fragment currentFragment) {
        super();
        this.albumList = albumList;
        this.currentFragment = currentFragment;
    }

    /**
     * Leaves an empty album list and no fragment, so no rows show until albumList is set.
     */
    public AlbumAdapter() {}

    // Defines how views are bound to the recycler objects
    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public FrameLayout frame;
        public ImageView button;

        public final ImageView getButton() {
            return this.button;
        }

        public AlbumViewHolder(View view) {
            super(view);
            // Views are found once per holder, so each bind reuses them.
            this.thumbnail = view.findViewById(Ids.albumthumbnail);
            this.title = view.findViewById(Ids.albumtitle);
            this.frame = view.findViewById(Ids.albumFrame);
            // An ImageButton in the layout; visibility is toggled through getButton.
            this.button = view.findViewById(Ids.imageView);
        }
    }
}
