/*
 * Prepares the fragment for a fresh album load and then starts it in the background. The album
 * list is reset and an AlbumsCallback installed first, because that callback appends to the list.
 * PhotosLoadAction, started next, passes the fragment's current listener to attach.
 */
package app.photos.view;

import app.gallery.GalleryAlbums;

import com.pelvenor.gallery.view.PhotosFragment;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotosLoadSetup extends Lambda implements Function1 {
    public final PhotosFragment fragment;

    @Override
    public Object invoke(Object o) {
        AnkoAsyncContext receiver = (AnkoAsyncContext) o;
        this.fragment.setAlbumList(new ArrayList<GalleryAlbums>());
        this.fragment.setListener(new AlbumsCallback(this));
        AsyncKt.doAsync(receiver, null, new PhotosLoadAction(this), 1);
        return Unit.INSTANCE;
    }

    public PhotosLoadSetup(PhotosFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
