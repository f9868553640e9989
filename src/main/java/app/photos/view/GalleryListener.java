package app.photos.view;

import app.gallery.GalleryAlbums;

import java.util.ArrayList;

/**
 * Told the outcome of a gallery load: the albums found, or that the media store could not be read.
 */
public interface GalleryListener {
    void onAlbumsLoaded(ArrayList<GalleryAlbums> albums);

    void onAlbumsFailed();
}
