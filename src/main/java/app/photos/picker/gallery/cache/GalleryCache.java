package app.photos.picker.gallery.cache;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.gallery.GalleryAlbums;
import app.gallery.GalleryData;
import app.photos.controller.PhotosController;
import app.photos.view.GalleryListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the device's images from MediaStore for the photos fragment: every photo goes into the
 * fragment's media list, and the photos are grouped into one album per bucket (folder).
 * Runs on a worker thread (PhotosFragment.attach is called off the main thread).
 */
public final class GalleryCache {
    public final PhotosController controller;

    /** The photos of the last load, in query order. */
    public final ArrayList<GalleryData> photos = new ArrayList<>();

    /** The albums of the last load, in order of their first photo. */
    public final ArrayList<GalleryAlbums> albums = new ArrayList<>();

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
    };

    public GalleryCache(PhotosController controller) {
        this.controller = controller;
    }

    /** Forgets the photos and albums of the last load. */
    public void clear() {
        photos.clear();
        albums.clear();
    }

    /**
     * Queries the images through context's ContentResolver, adds one GalleryData per row to the
     * fragment's media list, groups them by bucket and hands the albums to listener. A null
     * cursor calls listener.onAlbumsFailed() instead.
     */
    public void loadAlbums(Context context, GalleryListener listener) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(images, PROJECTION, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            listener.onAlbumsFailed();
            return;
        }
        LinkedHashMap<Integer, GalleryAlbums> byBucket = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                long id = longAt(cursor, cursor.getColumnIndex(MediaStore.Images.Media._ID));
                String path = stringAt(cursor, cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                int bucketId = (int) longAt(cursor, cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                String bucketName = stringAt(cursor, cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                String dateAdded = stringAt(cursor, cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                String contentUri = ContentUris.withAppendedId(images, id).toString();

                // Mask 752 leaves isSelected, isEnabled, mediaType, duration and thumbnail at
                // their defaults.
                GalleryData photo = new GalleryData((int) id, bucketName, path, bucketId, false, true,
                        0, 0, dateAdded, null, contentUri, 752);
                photos.add(photo);
                controller.photosFragment.getMediaList().add(photo);

                GalleryAlbums album = byBucket.get(bucketId);
                if (album == null) {
                    // The first photo of a bucket is its cover.
                    album = new GalleryAlbums(bucketId, bucketName, path, new ArrayList<GalleryData>(), 0);
                    byBucket.put(bucketId, album);
                    albums.add(album);
                }
                album.albumPhotos.add(photo);
            }
        } finally {
            cursor.close();
        }
        listener.onAlbumsLoaded(new ArrayList<>(albums));
    }

    private static long longAt(Cursor cursor, int column) {
        if (column < 0 || cursor.isNull(column)) {
            return 0L;
        }
        return cursor.getLong(column);
    }

    private static String stringAt(Cursor cursor, int column) {
        if (column < 0) {
            return "";
        }
        String value = cursor.getString(column);
        return value != null ? value : "";
    }
}
