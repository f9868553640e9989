package app.photos.view;

import android.view.View;

/**
 * Click listener for the album bar; index 0 is the album title, 1 the dropdown. Both open or
 * close the album list of the fragment the setup belongs to.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final PhotosViewSetup setup;

    public IndexedClickListener(int index, PhotosViewSetup setup) {
        this.index = index;
        this.setup = setup;
    }

    @Override
    public void onClick(View v) {
        setup.host.host.fragment.toggleAlbums();
    }
}
