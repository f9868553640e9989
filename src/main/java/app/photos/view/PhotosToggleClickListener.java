/*
 * Builds the photo grid when the fragment already has permission, and asks for storage permission
 * otherwise.
 */
package app.photos.view;

import android.view.View;

import com.pelvenor.gallery.view.PhotosFragment;

public final class PhotosToggleClickListener implements View.OnClickListener {
    public final PhotosFragment fragment;

    public PhotosToggleClickListener(PhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if(PhotosFragment.hasPermissions(fragment)) {
            fragment.initGrid();
        }
        else {
            fragment.requestStoragePermission();
        }
    }
}
