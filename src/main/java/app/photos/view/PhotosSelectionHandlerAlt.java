/*
 * Forwards a tapped photo to PhotosFragment.deliverMedia for its fragment, in the Function1 form
 * PhotoGridAdapter takes as onItemClick.
 */
package app.photos.view;

import app.gallery.GalleryData;

import com.pelvenor.gallery.view.PhotosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotosSelectionHandlerAlt extends Lambda implements Function1 {
    public final PhotosFragment fragment;

    @Override
    public Object invoke(Object o) {
        GalleryData it = (GalleryData)o;
        PhotosFragment.deliverMedia(this.fragment, it);
        return Unit.INSTANCE;
    }

    public PhotosSelectionHandlerAlt(PhotosFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
