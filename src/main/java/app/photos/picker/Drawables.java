package app.photos.picker;

import com.pelvenor.gallery.R;

/**
 * Drawables of the picker.
 */
public final class Drawables {
    /** Placeholder shown while an album cover loads or when it cannot be loaded. */
    public static final int ic_link_cont_default_img_1_5x = R.drawable.ic_link_cont_default_img_1_5x;

    private Drawables() {
    }
}
