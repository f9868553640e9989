/*
 * Receives the loaded albums, sorts them into the fragment's album list and puts an "All Photos"
 * entry first. That entry has id 0 and wraps the fragment's whole media list. The id 0 is what
 * makes the album row hide its button and the grid show every photo. The views are then set up on
 * the UI thread through PhotosViewSetup.
 */
package app.photos.view;

import android.content.Context;

import app.gallery.GalleryAlbums;
import app.util.log.Logger;
import app.util.log.RunOnUiAction;

import java.util.Collections;

import org.jetbrains.anko.AsyncKt;

import java.util.ArrayList;


public final class AlbumsCallback implements GalleryListener {
    public final PhotosLoadSetup host;

    public void onAlbumsLoaded(ArrayList<GalleryAlbums> albums) {
        Collections.sort(albums, new IndexedComparator(0));
        for (GalleryAlbums album : albums) {
            this.host.fragment.getAlbumList().add(album);
        }

        ArrayList<GalleryAlbums> albumList = this.host.fragment.getAlbumList();
        GalleryAlbums allImages = new GalleryAlbums(0, "All Photos", null, this.host.fragment.getMediaList(), 4);
        // Inserted after the sorted albums are added, so it stays first whatever the sort order.
        albumList.add(0, allImages);

        // Order the photos shown under "All Photos"
        Collections.sort(this.host.fragment.getMediaList(), new IndexedComparator(1));

        Context context = this.host.fragment.getAppContext();
        PhotosViewSetup action = new PhotosViewSetup(this);
        if(context != null) {
            AsyncKt.runOnUiThread(context, new RunOnUiAction(action));
        }
    }

    /**
     * A failure is only logged, and the album list stays as it was.
     */
    public void onAlbumsFailed() {
        Logger.logError("CURSOR", "FAILED");
    }

    public AlbumsCallback(PhotosLoadSetup host) {
        this.host = host;
    }
}
