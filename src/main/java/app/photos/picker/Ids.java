/*
 * Copies the picker's view ids from the R class into constants, so picker code refers to them
 * through this class. The private constructor prevents instances.
 */
package app.photos.picker;

import com.pelvenor.gallery.R;

/**
 * View ids of the picker layouts.
 */
public final class Ids {
    public static final int imageGrid = R.id.imageGrid;
    public static final int albumselection = R.id.albumselection;
    public static final int dropdownframe = R.id.dropdownframe;
    public static final int albumthumbnail = R.id.albumthumbnail;
    public static final int albumtitle = R.id.albumtitle;
    public static final int albumFrame = R.id.albumFrame;
    public static final int imageView = R.id.imageView;
    public static final int image = R.id.image;

    private Ids() {
    }
}
