/*
 * Shows a grid of photos, either the whole list or the photos of one album. Each bind hands a
 * PhotoLoadSetup to Anko's doAsync, which posts the Glide load back to the UI thread. It also sets
 * a PhotoClickListener that passes the tapped photo to onItemClick. The context captured when the
 * first holder is created is what later loads use.
 */
package app.photos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.photos.picker.Ids;
import app.photos.picker.Layouts;
import app.gallery.GalleryData;

import com.pelvenor.gallery.utils.scroll.FastScrollRecyclerView;

import org.jetbrains.anko.AsyncKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Adapter for the photo grid
public final class PhotoGridAdapter extends RecyclerView.Adapter implements FastScrollRecyclerView.ScrollAdapter {
    /**
     * Null until onCreateViewHolder runs, and PhotoLoadSetup skips loading while it is null.
     */
    public Context ctx;
    /**
     * May be null, in which case taps do nothing.
     */
    public Function1<? super GalleryData, Unit> onItemClick;
    public ArrayList<GalleryData> imageList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.ctx = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(Layouts.grid_item, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoGridAdapter.PhotoViewHolder h = (PhotoGridAdapter.PhotoViewHolder)holder;
        // Every bind sets isEnabled on every photo in the list, not just the bound one.
        for (GalleryData photo : this.imageList) {
            photo.isEnabled = true;
        }

        PhotoLoadSetup action = new PhotoLoadSetup(this, h);
        // Image loading goes to AsyncKt.doAsync through PhotoLoadSetup; the position is read later, when
        // loading runs.
        AsyncKt.doAsync(this, null, action, 1);
        h.image.setOnClickListener(new PhotoClickListener(this, h));
    }

    /**
     * Static accessor that PhotoLoadAction uses to reach the list.
     */
    public static final ArrayList getImageList(PhotoGridAdapter adapter) {
        return adapter.imageList;
    }

    @Override
    public int getItemCount() {
        return this.imageList.size();
    }

    public final Context getContext() {
        return this.ctx;
    }

    // The fast scroller's popup shows the 1-based number of the photo at the thumb.
    @Override
    public String getSectionName(int position) {
        // Position 0 shows "1", and position 41 shows "42".
        return String.valueOf(position + 1);
    }

    /**
     * Album id 0 means all photos: the given list is kept by reference. Any other id copies the
     * matching photos into a new list, so albumId 3 keeps only photos whose albumId is 3, and an
     * id with no matches gives an empty grid.
     */
    public PhotoGridAdapter(ArrayList<GalleryData> imageList, int albumId, Function1<? super GalleryData, Unit> onItemClick) {
        super();
        this.onItemClick = onItemClick;
        this.imageList = new ArrayList<>();
        if(albumId == 0) {
            this.imageList = imageList;
        } else {
            for (GalleryData photo : imageList) {
                if(photo.albumId == albumId) {
                    this.imageList.add(photo);
                }
            }
        }

    }

    // Defines the specifics of the holder for the image item
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PhotoViewHolder(View view) {
            super(view);
            this.image = (ImageView)view.findViewById(Ids.image);
        }
    }
}
