package app.photos.picker.gallery.cache;

import android.content.ContentResolver;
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
    public synchronized void clear() {
        photos.clear();
        albums.clear();
    }

    /**
     * Queries the images through context's ContentResolver, puts one GalleryData per row into the
     * fragment's media list (replacing what an earlier load put there), groups them by bucket and
     * hands the albums to listener. A failed query (null cursor or refused access) calls
     * listener.onAlbumsFailed() instead.
     */
    public void loadAlbums(Context context, GalleryListener listener) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor;
        try {
            cursor = resolver.query(images, PROJECTION, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (SecurityException e) {
            cursor = null;
        }
        if (cursor == null) {
            listener.onAlbumsFailed();
            return;
        }

        ArrayList<GalleryData> loaded = new ArrayList<>();
        LinkedHashMap<Integer, GalleryAlbums> byBucket = new LinkedHashMap<>();
        try {
            int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dateColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);

            while (cursor.moveToNext()) {
                long id = longAt(cursor, idColumn);
                String path = stringAt(cursor, dataColumn);
                int bucketId = (int) longAt(cursor, bucketIdColumn);
                String bucketName = stringAt(cursor, bucketNameColumn);
                String dateAdded = stringAt(cursor, dateColumn);
                String contentUri = ContentUris.withAppendedId(images, id).toString();

                // Mask 752 leaves isSelected, isEnabled, mediaType, duration and thumbnail at
                // their defaults.
                GalleryData photo = new GalleryData((int) id, bucketName, path, bucketId, false, true,
                        0, 0, dateAdded, null, contentUri, 752);
                loaded.add(photo);

                GalleryAlbums album = byBucket.get(bucketId);
                if (album == null) {
                    // The first photo of a bucket is its cover.
                    album = new GalleryAlbums(bucketId, bucketName, path, new ArrayList<GalleryData>(), 0);
                    byBucket.put(bucketId, album);
                }
                album.albumPhotos.add(photo);
            }
        } finally {
            cursor.close();
        }

        ArrayList<GalleryAlbums> result = new ArrayList<>(byBucket.values());
        synchronized (this) {
            photos.clear();
            photos.addAll(loaded);
            albums.clear();
            albums.addAll(result);
        }

        ArrayList<GalleryData> mediaList = controller.photosFragment.getMediaList();
        synchronized (mediaList) {
            mediaList.clear();
            mediaList.addAll(loaded);
        }

        listener.onAlbumsLoaded(result);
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
