/*
 * Runs in Anko's background context and starts the fragment's attach with its app context and the
 * listener that PhotosLoadSetup installed. It must run after setListener, or attach gets the old
 * listener.
 */
package app.photos.view;

import com.pelvenor.gallery.view.PhotosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotosLoadAction extends Lambda implements Function1 {
    public final PhotosLoadSetup fragment;

    @Override
    public Object invoke(Object o) {
        PhotosFragment photosFragment = this.fragment.fragment;
        photosFragment.attach(photosFragment.getAppContext(), this.fragment.fragment.getListener());
        return Unit.INSTANCE;
    }

    public PhotosLoadAction(PhotosLoadSetup fragment) {
        super(1);
        this.fragment = fragment;
    }
}
