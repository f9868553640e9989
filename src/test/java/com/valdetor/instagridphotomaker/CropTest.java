/*
 * Robolectric tests of the crop screen. Each test starts MainActivity on a generated PNG that is
 * red on its left half and blue on its right, then drives the binding's buttons. The tests check
 * the CropImageView, the pieces in PieceStore and the result screen. The helpers build the flow:
 * image writes the file, start optionally grants storage and waits for the drawable, crop runs a
 * blocking crop, and done clicks Done and reads the stored pieces. Permission answers are fed
 * straight into the RxPermissions fragment.
 */
package com.valdetor.instagridphotomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;

import app.collage.ui.BooleanFilter;
import app.collage.ui.ImageChunker;
import app.collage.ui.Piece;
import app.collage.ui.PieceStore;
import app.permission.AllGrantedFunction;
import app.permission.PermissionResult;
import app.permission.RxPermissionsFragment;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Uri image(int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Pixels with x below w / 2 are red, so for w = 400 columns 0 to 199 are red and columns
        // 200 to 399 are blue. A piece's colour therefore shows which half it came from.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) b.setPixel(x, y, x < w / 2 ? Color.RED : Color.BLUE);
        File f = new File(app.getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return Uri.fromFile(f);
    }

    private MainActivity start(Uri uri, boolean granted) {
        if (granted) shadowOf(app).grantPermissions(WRITE);
        Intent i = new Intent(app, MainActivity.class).putExtra("path", uri.toString());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        // Without the grant no drawable is expected to appear, so the wait is skipped.
        if (granted) Host.waitFor(() -> a.binding.cropImageView.getDrawable() != null);
        return a;
    }

    private static Bitmap crop(MainActivity a, Uri uri) {
        return a.binding.cropImageView.cropAsSingle(uri).blockingGet();
    }

    private static List<Piece> done(MainActivity a) {
        a.binding.doneButton.performClick();
        // Only the stored pieces are checked, so the started activity is not built.
        Host.nextStarted(a);
        return PieceStore.pieceResults.getValue();
    }

    /** Loads the image in a 2x1 frame, switches grids, rotates, cuts it into squares the result screen shows, closes. */
    @Test
    public void cropIntoPieces() throws Exception {
        Uri uri = image(400, 300);
        MainActivity a = start(uri, true);
        Host.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null);
        // This assumes the progress dialog is the first dialog shown in the test.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertFalse(shadowOf(progress).isCancelable());
        assertFalse(progress.isShowing());
        assertEquals(400, ((BitmapDrawable) a.binding.cropImageView.getDrawable()).getBitmap().getWidth());
        assertTrue(a.binding.grid2x1Button.isSelected());
        // The default 2:1 frame on a 400x300 image fits as 400x200, so the crop is 200 high.
        assertEquals(200, crop(a, uri).getHeight());
        ViewGroup tabs = (ViewGroup) a.binding.grid2x1Button.getParent();
        // The tab bar holds 13 buttons. The loop checks that only the clicked button is selected
        // and that its label "AxB" sets the crop ratio to A:B.
        assertEquals(13, tabs.getChildCount());
        for (int i = 0; i < 13; i++) {
            Button b = (Button) tabs.getChildAt(i);
            b.performClick();
            for (int j = 0; j < 13; j++) assertEquals(b.getText() + "/" + j, i == j, tabs.getChildAt(j).isSelected());
            String[] r = b.getText().toString().split("x");
            assertEquals(Float.parseFloat(r[0]), a.binding.cropImageView.getRatioX(), 0);
            assertEquals(Float.parseFloat(r[1]), a.binding.cropImageView.getRatioY(), 0);
        }
        a.binding.grid3x2Button.performClick();
        a.binding.rotateRightButton.performClick();
        // Rotating right makes the image 300x400, so the 3:2 crop spans the full width of 300.
        // Rotating left restores the width of 400.
        assertEquals(300, crop(a, uri).getWidth());
        a.binding.rotateLeftButton.performClick();
        assertEquals(400, crop(a, uri).getWidth());
        a.binding.doneButton.performClick();
        ResultActivity r = Robolectric.buildActivity(ResultActivity.class, Host.nextStarted(a)).setup().get();
        Host.waitFor(() -> r.getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null);
        // A 3x2 grid gives six pieces, and the result frame's texts read 6 down to 1.
        assertEquals(Arrays.asList("6", "5", "4", "3", "2", "1"), Host.visibleTexts(r.binding.frmResult));
        a.binding.closeButton.performClick();
        assertTrue(a.isFinishing());
    }

    /** ImageChunker: 3x3 on a 1080-wide screen gives 353 px squares at 0/363/726 row by row; a short bitmap's last row moves up. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void chunkerSizesPositionsAndShortBitmap() throws Exception {
        // With the mdpi qualifier, 1080dp equals 1080 px. Three 353 px squares with 10 px gaps
        // start at 0, 363 and 726.
        MainActivity a = start(image(40, 40), true);
        a.binding.grid3x3Button.performClick();
        Bitmap b = Bitmap.createBitmap(90, 80, Bitmap.Config.ARGB_8888);
        // Each pixel encodes its own position: red is x and green is y. A piece's top-left pixel
        // therefore shows where it was cut.
        for (int y = 0; y < 80; y++) for (int x = 0; x < 90; x++) b.setPixel(x, y, Color.rgb(x, y, 0));
        List<Piece> p = (List<Piece>) new ImageChunker(a, b).call();
        assertEquals(9, p.size());
        int[] pos = {0, 363, 726}, top = {0, 30, 50};
        for (int i = 0; i < 9; i++) {
            Piece q = p.get(i);
            assertEquals(353, q.pieceSize);
            assertEquals(pos[i % 3], q.xCoord);
            assertEquals(pos[i / 3], q.yCoord);
            // The 90 px width split into 3 columns gives 30 px per piece.
            assertEquals(30, q.image.getWidth());
            // Columns start at 0, 30 and 60. Rows start at 0 and 30, but the last row starts at 50
            // = 80 - 30, because starting at 60 would run past the 80 rows.
            assertEquals(Color.rgb(i % 3 * 30, top[i / 3], 0), q.image.getPixel(0, 0));
        }
    }

    /** Done after a rotation cuts the squares from the turned image: clockwise puts the left half on top, anticlockwise below. */
    @Test
    public void cropOfRotatedImage() throws Exception {
        MainActivity a = start(image(400, 300), true);
        a.binding.grid2x2Button.performClick();
        a.binding.rotateRightButton.performClick();
        List<Piece> p = done(a);
        // After a right turn the image is 300x400, so the 2x2 square frame is 300x300 and each
        // piece is 150 px wide.
        assertEquals(150, p.get(0).image.getWidth());
        // Pieces are stored row by row, so index 1 is top-right and index 2 is bottom-left; each
        // is sampled at its centre (75, 75).
        assertEquals(Color.RED, p.get(1).image.getPixel(75, 75));
        assertEquals(Color.BLUE, p.get(2).image.getPixel(75, 75));
        a.binding.rotateLeftButton.performClick();
        // Two left turns after one right turn leave one net anticlockwise turn, which swaps the
        // halves.
        a.binding.rotateLeftButton.performClick();
        p = done(a);
        assertEquals(Color.BLUE, p.get(1).image.getPixel(75, 75));
        assertEquals(Color.RED, p.get(2).image.getPixel(75, 75));
    }

    /** A refused storage permission loads nothing and still hides the dialog; AllGrantedFunction and BooleanFilter pass only all-granted. */
    @Test
    public void permissionRules() throws Exception {
        MainActivity a = start(image(40, 40), false);
        // The result below would find no subject to answer unless the fragment has registered one
        // first.
        Host.waitFor(() -> !((RxPermissionsFragment) a.getFragmentManager().findFragmentByTag("RxPermissions")).subjects.isEmpty());
        ((RxPermissionsFragment) a.getFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(42, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        // The dialog is expected to close even though nothing loads.
        Host.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null);
        assertNull(a.binding.cropImageView.getDrawable());
        AllGrantedFunction all = new AllGrantedFunction(null);
        PermissionResult yes = new PermissionResult("a", true, false), no = new PermissionResult("b", false, false);
        assertEquals(Arrays.asList(true), ((Observable<Object>) all.apply(Arrays.asList(yes, yes))).toList().blockingGet());
        assertEquals(Arrays.asList(false), ((Observable<Object>) all.apply(Arrays.asList(yes, no))).toList().blockingGet());
        // An empty list emits nothing rather than true.
        assertEquals(Arrays.asList(), ((Observable<Object>) all.apply(new ArrayList<>())).toList().blockingGet());
        BooleanFilter filter = new BooleanFilter(a);
        // BooleanFilter passes only true.
        assertTrue(filter.test(true));
        assertFalse(filter.test(false));
    }
}
