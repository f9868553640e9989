/*
 * Robolectric tests of the photo picker, from Dashboard through the picker and back. They cover
 * the permission gate (request code 123), the grid (four columns, newest first), album filtering,
 * the fast scroller, the adapters, GalleryData parcelling and a failing album load. A Media
 * provider registered under the "media" authority serves fixed cursor rows. media() backs those
 * rows with real 6x6 PNG files in the app's files dir. Registering a provider replaces the
 * previous one for that authority, so each test registers its own rows before the picker queries
 * them.
 */
package com.valdetor.instagridphotomaker;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryAlbums;
import app.gallery.GalleryData;
import app.photos.adapter.AlbumAdapter;
import app.photos.adapter.PhotoGridAdapter;
import app.photos.controller.PhotosController;
import app.photos.picker.gallery.cache.GalleryCache;
import app.photos.view.GalleryListener;

import com.pelvenor.gallery.R;
import com.pelvenor.gallery.utils.scroll.FastScrollRecyclerView;
import com.pelvenor.gallery.utils.scroll.FastScroller;
import com.pelvenor.gallery.view.PhotosFragment;
import com.pelvenor.gallery.view.PickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Dashboard -> picker: permission gate, 4-column grid newest first, album filter (a dropped cell's click does nothing), pick returns to Dashboard -> MainActivity. */
    @Test
    public void pickPhotoFromAlbum() throws Exception {
        // Five photos: ids 3 and 5 are in Alps, ids 1, 2 and 4 are in Beach, and date_added grows
        // with the id, so id 5 is the newest.
        media(5);
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.chooseImageButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(101, asked.requestCode);
        assertEquals(PickerActivity.class.getName(), asked.intent.getComponent().getClassName());
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, asked.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View allow = picker.findViewById(R.id.allowAccessFrame);
        // The access frame shows because no storage permission has been granted yet.
        assertEquals(View.VISIBLE, allow.getVisibility());
        picker.findViewById(R.id.allowAccessButton).performClick();
        assertEquals(123, shadowOf(picker).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // The results 0, 0 are PERMISSION_GRANTED for both permissions, which hides the gate and
        // starts the load.
        picker.onRequestPermissionsResult(123, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, new int[]{0, 0});
        assertEquals(View.GONE, allow.getVisibility());

        FastScrollRecyclerView grid = picker.findViewById(R.id.imageGrid);
        // Waits until all five cells exist, the fifth one has been laid out below the first row
        // (top > 0), and every thumbnail has a drawable.
        Host.waitFor(() -> grid.getChildCount() == 5 && grid.getChildAt(4).getTop() > 0 && loaded(grid, R.id.image));
        // The provider returns rows in ascending id order and ignores the sort argument, so the
        // newest-first order 5..1 is produced in the picker.
        assertEquals(Arrays.asList(5, 4, 3, 2, 1), ids(((PhotoGridAdapter) grid.getAdapter()).imageList));
        // Positions 0 to 3 share one row and step rightwards, and position 4 wraps to column 0 of
        // the next row, which proves four columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        assertTrue(grid.getChildAt(3).getLeft() > grid.getChildAt(2).getLeft());
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(4).getLeft());
        assertTrue(grid.getChildAt(4).getTop() >= grid.getChildAt(0).getBottom());

        // Keeps the first cell's image view (id 5, in Alps) so it can be clicked after the Beach
        // filter has removed it from the grid.
        View dropped = grid.getChildAt(0).findViewById(R.id.image);
        RecyclerView albums = picker.findViewById(R.id.albumsrecyclerview);
        picker.findViewById(R.id.albumselection).performClick();
        assertEquals(Arrays.asList("All Photos", "Alps", "Beach"), titles(albums));
        Host.waitFor(() -> loaded(albums, R.id.albumthumbnail));
        // The Alps row is captured while the dropdown is open. Clicking it after the dropdown has
        // closed must not select the album or reopen the list.
        View droppedAlbum = albums.getChildAt(1).findViewById(R.id.albumFrame);
        picker.findViewById(R.id.dropdownframe).performClick();
        assertEquals(0, albums.getChildCount());
        droppedAlbum.performClick();
        assertEquals(0, albums.getChildCount());
        picker.findViewById(R.id.dropdownframe).performClick();
        // Reopening rebinds the rows, so the test waits for all three rows and their thumbnails
        // again before clicking Beach at index 2.
        Host.waitFor(() -> albums.getChildCount() == 3 && loaded(albums, R.id.albumthumbnail));
        albums.getChildAt(2).findViewById(R.id.albumFrame).performClick();
        assertEquals(0, albums.getChildCount());
        assertEquals("Beach", ((TextView) picker.findViewById(R.id.albumselection)).getText().toString());
        // Beach holds ids 4, 2 and 1, so the filtered grid has three cells.
        Host.waitFor(() -> grid.getChildCount() == 3 && loaded(grid, R.id.image));
        dropped.performClick();
        assertFalse(picker.isFinishing());

        // The first Beach cell is id 4, the newest Beach photo, and that is what the result
        // carries.
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(4, ((GalleryData) result.getParcelableExtra("MEDIA")).id);
        // The picker's result is handed to Dashboard directly, using the same request code 101 it
        // asked with.
        dashboard.onActivityResult(101, Activity.RESULT_OK, result);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The path is the external MediaStore images uri with the picked id appended.
        assertEquals("content://media/external/images/media/4", next.getStringExtra("path"));
    }

    /** The picker's back control closes it without a result. */
    @Test
    public void backClosesWithoutResult() {
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.pickerBack).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
    }

    /** Dragging the fast scroller's thumb scrolls the grid with the popup; the bar slides away after. */
    @Test
    public void fastScrollerDragsGrid() throws Exception {
        // 40 photos fill ten rows of four, which is enough for the grid to scroll.
        media(40);
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class).setup().get();
        FastScrollRecyclerView grid = picker.findViewById(R.id.imageGrid);
        FastScroller scroller = grid.scroller;
        Host.waitFor(() -> grid.getChildCount() == 40 && scroller.canScroll());
        // x lies 4 px inside the right edge, on the scrollbar. y = 24 presses the thumb at the
        // top, and the move to y = 200 drags it.
        int x = grid.getWidth() - 4;
        touch(grid, MotionEvent.ACTION_DOWN, x, 24);
        touch(grid, MotionEvent.ACTION_MOVE, x, 200);
        int offset = grid.computeVerticalScrollOffset();
        assertTrue(offset > 0);
        assertTrue(scroller.popup.mVisible);
        // The popup names the first visible position, counted from 1: whole rows scrolled past
        // times four columns, plus 1. For example, an offset of 250 px with 100 px rows gives 4 *
        // 2 + 1 = 9.
        assertEquals(String.valueOf(4 * (offset / grid.getChildAt(0).getHeight()) + 1), scroller.popup.mSectionName);
        // An x offset of 0 means the bar is fully shown. Two seconds after the finger lifts, the
        // offset equals the bar's width, meaning the bar has slid off the edge.
        assertEquals(0, scroller.getOffsetX());
        touch(grid, MotionEvent.ACTION_UP, x, 200);
        assertFalse(scroller.popup.mVisible);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(scroller.getScrollbarWidth(), scroller.getOffsetX());
    }

    /** Grid album filter (0 = all, shared list) and the album row's selected-count button. */
    @Test
    public void adaptersFilterAndShowSelection() {
        ArrayList<GalleryData> photos = new ArrayList<>();
        // Three photos in albums 3, 5 and 3.
        for (int album : new int[]{3, 5, 3}) {
            GalleryData photo = new GalleryData();
            photo.albumId = album;
            photos.add(photo);
        }
        // Album id 0 means all photos, and the adapter keeps the very list it was given, not a
        // copy.
        assertSame(photos, new PhotoGridAdapter(photos, 0, null).imageList);
        // Any other id keeps only the photos with that album id, in their original order.
        assertEquals(Arrays.asList(photos.get(0), photos.get(2)), new PhotoGridAdapter(photos, 3, null).imageList);

        // Only the Alps photo (album 5) is selected.
        photos.get(1).isSelected = true;
        ArrayList<GalleryAlbums> list = new ArrayList<>(Arrays.asList(
                new GalleryAlbums(0, "All Photos", "", photos, 0),
                new GalleryAlbums(5, "Alps", "", photos, 0),
                new GalleryAlbums(3, "Beach", "", new ArrayList<>(photos.subList(0, 1)), 0)));
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = new RecyclerView(picker);
        rows.setLayoutManager(new LinearLayoutManager(picker, LinearLayoutManager.VERTICAL, false));
        // The adapter needs the picker's PhotosFragment, which is the first fragment the activity
        // added.
        rows.setAdapter(new AlbumAdapter(list, (PhotosFragment) picker.getSupportFragmentManager().added.get(0)));
        int[] shown = new int[3];
        for (int i = 0; i < 3; i++) {
            shown[i] = rows.getChildAt(i).findViewById(R.id.imageView).getVisibility();
        }
        // 8 is View.GONE and 0 is View.VISIBLE. Only the Alps row shows its selected-count button.
        // The All Photos row stays hidden even though its list holds the selected photo.
        assertEquals("[8, 0, 8]", Arrays.toString(shown));
    }

    /** GalleryData survives a parcel round trip and equality covers its fields; a null media cursor reports failure. */
    @Test
    public void galleryDataParcelsAndCacheReportsFailure() {
        GalleryData photo = new GalleryData(7, "Alps", "/p.png", 10, true, false, 2, 30, "500", "t", "content://m/7");
        Parcel parcel = Parcel.obtain();
        photo.writeToParcel(parcel, 0);
        // The read position must be rewound to the start before the creator can read back what was
        // written.
        parcel.setDataPosition(0);
        GalleryData copy = ((GalleryData.GalleryDataCreator) GalleryData.CREATOR).createFromParcel(parcel);
        parcel.recycle();
        assertEquals(photo, copy);
        assertEquals(photo.hashCode(), copy.hashCode());
        // Changing only isEnabled breaks equality, which shows equals compares that field too.
        copy.isEnabled = true;
        assertNotEquals(photo, copy);

        // Media(null) returns a null cursor from every query.
        ShadowContentResolver.registerProviderInternal("media", new Media(null));
        // Callbacks append rather than overwrite, so a result of exactly "failed" proves one
        // failure callback and no load callback. Checking right after the call, without idling,
        // shows loadAlbums reports before it returns.
        String[] told = {""};
        new GalleryCache(new PhotosController(null)).loadAlbums(app, new GalleryListener() {
            public void onAlbumsLoaded(ArrayList<GalleryAlbums> albums) {
                told[0] += "loaded";
            }

            public void onAlbumsFailed() {
                told[0] += "failed";
            }
        });
        assertEquals("failed", told[0]);
    }

    /**
     * Writes count black 6x6 PNGs, p1.png to pN.png, and registers one cursor row per file, with
     * ids counting from 1.
     */
    private void media(int count) throws Exception {
        Object[][] rows = new Object[count][];
        for (int i = 1; i <= count; i++) {
            File file = new File(app.getFilesDir(), "p" + i + ".png");
            ImageIO.write(new BufferedImage(6, 6, BufferedImage.TYPE_INT_RGB), "png", file);
            // Odd ids above 1 go to Alps (bucket 10) and the rest to Beach (bucket 20). For
            // example, i = 1, 2 and 4 give Beach, and i = 3 and 5 give Alps.
            boolean alps = i > 1 && i % 2 == 1;
            rows[i - 1] = new Object[]{(long) i, file.getPath(), alps ? 10L : 20L, alps ? "Alps" : "Beach", 100L * i};
        }
        ShadowContentResolver.registerProviderInternal("media", new Media(rows));
    }

    /**
     * True when every child's image view has a drawable, which also makes it true for an empty
     * list. Each child must contain a view with the given id that is an ImageView.
     */
    private static boolean loaded(ViewGroup list, int image) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(image)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static List<Integer> ids(List<GalleryData> photos) {
        List<Integer> ids = new ArrayList<>();
        photos.forEach(p -> ids.add(p.id));
        return ids;
    }

    private static List<String> titles(ViewGroup albums) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < albums.getChildCount(); i++) {
            titles.add(((TextView) albums.getChildAt(i).findViewById(R.id.albumtitle)).getText().toString());
        }
        return titles;
    }

    /**
     * Builds an event whose down time and event time are both now, with no meta state, and sends
     * it through the view's own touch dispatch.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The host's MediaStore images provider over fixed rows (null rows: the query fails). */
    public static class Media extends ContentProvider {
        private final Object[][] rows;

        Media(Object[][] rows) {
            this.rows = rows;
        }

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null row array makes the query fail by returning no cursor.
            if (rows == null) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "bucket_id", "bucket_display_name", "date_added"});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Only query carries data. Every other operation returns null or zero rows changed.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
