package app.photos.controller;

import app.photos.picker.gallery.cache.GalleryCache;

import com.pelvenor.gallery.view.PhotosFragment;

// Ties the photos fragment to its gallery cache
public final class PhotosController {
    public final GalleryCache cache;

    // Underlying fragment that the presenter can affect
    public PhotosFragment photosFragment;

    public PhotosController(PhotosFragment photosFragment) {
        this.photosFragment = photosFragment;
        // Passes this before the cache field is assigned; photosFragment is already set by then.
        this.cache = new GalleryCache(this);
    }
}
