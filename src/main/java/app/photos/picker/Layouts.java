package app.photos.picker;

import com.pelvenor.gallery.R;

/**
 * Item layouts of the picker's lists.
 */
public final class Layouts {
    public static final int album_item = R.layout.album_item;
    public static final int grid_item = R.layout.grid_item;

    private Layouts() {
    }
}
