package app.photos.view;

import app.gallery.GalleryAlbums;
import app.gallery.GalleryData;

import java.util.Comparator;

/**
 * One comparator class for two orders, chosen by index: 0 orders GalleryAlbums by name,
 * 1 orders GalleryData newest first by dateAdded (epoch seconds as text).
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int index;

    public IndexedComparator(int index) {
        this.index = index;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (index) {
            case 0:
                return ((GalleryAlbums) a).name.compareTo(((GalleryAlbums) b).name);
            case 1:
                // Newest first: the later date sorts before the earlier one.
                return Long.compare(seconds(((GalleryData) b).dateAdded), seconds(((GalleryData) a).dateAdded));
            default:
                throw new IllegalStateException("No comparator for index " + index);
        }
    }

    /** The date as a number; an empty or unreadable date counts as 0 (oldest). */
    private static long seconds(String dateAdded) {
        try {
            return Long.parseLong(dateAdded.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
