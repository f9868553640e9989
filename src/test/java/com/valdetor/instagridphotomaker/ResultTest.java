/*
 * Robolectric tests of the result screen that shows the squares of a split image. result() draws a
 * 300x100 image, opens it in MainActivity, picks the 3x1 grid and presses Done. It then builds
 * ResultActivity from the intent MainActivity started and waits for its progress fragment to go
 * away. The tests then tap squares to share them, save all squares through two dialogs, show an
 * ad, and check what happens when a save fails. assertSaved compares a written file pixel for
 * pixel with the square shown on screen.
 */
package com.valdetor.instagridphotomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.collage.config.Interstitials;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ResultActivity result() throws Exception {
        Bitmap b = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        // Red follows x % 256, green follows y, and blue steps per 100 px third (0, 100 or 200),
        // so the three squares differ. For example, x = 150 gives rgb(150, y, 100).
        for (int y = 0; y < 100; y++) for (int x = 0; x < 300; x++) b.setPixel(x, y, Color.rgb(x % 256, y, x / 100 * 100));
        File f = new File(app.getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        // MainActivity's path needs write permission, and granting it before setup lets the flow
        // run without pausing on a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity m = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("path", Uri.fromFile(f).toString())).setup().get();
        Host.waitFor(() -> m.binding.cropImageView.getDrawable() != null);
        m.binding.grid3x1Button.performClick();
        m.binding.doneButton.performClick();
        // nextStarted skips the system permission screen, so the intent returned is the one for
        // the result screen.
        ResultActivity r = Robolectric.buildActivity(ResultActivity.class, Host.nextStarted(m)).setup().get();
        // The "ProgressDialog" fragment is present while the squares are being made. Its removal
        // means the split has finished.
        Host.waitFor(() -> r.getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null);
        // The 3x1 grid gives three squares.
        assertEquals(3, r.binding.frmResult.getChildCount());
        return r;
    }

    private static ImageView square(ResultActivity r, int i) {
        return r.binding.frmResult.getChildAt(i).findViewById(R.id.grid_image);
    }

    private static void assertSaved(File file, ImageView square) throws Exception {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) { assertEquals(4, in.read(head)); }
        // The first four bytes must be the PNG signature. ISO-8859-1 maps each byte to the char
        // with the same value, so 0x89 compares exactly.
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
        // The file must then decode to exactly the pixels of the square's bitmap, so the square's
        // drawable must be a BitmapDrawable.
        assertArrayEquals(pixels(BitmapFactory.decodeFile(file.getPath())), pixels(((BitmapDrawable) square.getDrawable()).getBitmap()));
    }

    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    private static EditText edit(AlertDialog d) {
        // The folder-name dialog's custom view is a container whose first child is the EditText.
        return (EditText) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
    }

    private static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Idling after the click runs whatever work the button handler posted, such as dismissing
        // the dialog or showing a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Keeps the looper running, in waitFor's steps, until ms of real time have passed, so
        // background work and posted tasks can finish.
        Host.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Tapping a square writes it to files/temp.png and sends its provider uri to Instagram; without Instagram it toasts. */
    @Test
    public void sharePieceToInstagram() throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName ig = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        // Adds an activity with a launcher filter under Instagram's package so the app sees that
        // package as installed.
        pm.addActivityIfNotPresent(ig);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(ig, launcher);
        ResultActivity r = result();
        square(r, 1).performClick();
        Intent send = Host.nextStarted(r);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.instagram.android", send.getPackage());
        // The shared uri goes through the app's FileProvider authority and points at temp.png in
        // the files dir.
        assertEquals("content://com.valdetor.instagridphotomaker.provider/files/temp.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertSaved(new File(app.getFilesDir(), "temp.png"), square(r, 1));
        assertNull(r.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        // Removing the filter and the package makes Instagram look uninstalled for the second tap.
        pm.clearIntentFilterForActivity(ig);
        pm.removePackage("com.instagram.android");
        square(r, 2).performClick();
        Host.waitFor(() -> "Instagram not installed".equals(ShadowToast.getTextOfLatestToast()));
        // temp.png is still written, now with square 2's pixels, even though nothing is sent.
        assertSaved(new File(app.getFilesDir(), "temp.png"), square(r, 2));
        assertNull(r.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        assertNull(shadowOf(r).getNextStartedActivity());
    }

    /** Save all: NO closes the question, YES asks a folder name, blank names toast, a name saves each square, Cancel closes. */
    @Test
    public void saveAllPieces() throws Exception {
        // With mounted storage, saves go under the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ResultActivity r = result();
        r.binding.saveContainer.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to save all the photos in gallery?", shadowOf(ask).getMessage());
        click(ask, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        r.binding.saveContainer.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enter Folder Name", shadowOf(name).getMessage());
        EditText edit = edit(name);
        // Both an empty name and a name of only spaces are rejected with a toast, and the dialog
        // stays open.
        for (String blank : new String[]{"", "   "}) {
            ShadowToast.reset();
            edit.setText(blank);
            click(name, AlertDialog.BUTTON_POSITIVE);
            assertEquals("Enter Folder Name", ShadowToast.getTextOfLatestToast());
            assertTrue(name.isShowing());
        }
        edit.setText("trip");
        click(name, AlertDialog.BUTTON_POSITIVE);
        assertFalse(name.isShowing());
        File dir = new File(Environment.getExternalStorageDirectory(), "NineCutImage/trip");
        Host.waitFor(() -> r.getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null);
        // Square i is saved as <name>_grid_i.png in NineCutImage/<name>.
        for (int i = 0; i < 3; i++) assertSaved(new File(dir, "trip_grid_" + i + ".png"), square(r, i));
        r.binding.saveContainer.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        name = ShadowAlertDialog.getLatestAlertDialog();
        click(name, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(name.isShowing());
    }

    /** The back button finishes the screen; Ads shows the loaded interstitial. */
    @Test
    public void backAndAds() throws Exception {
        ResultActivity r = result();
        List<String> seen = new ArrayList<>();
        Interstitials.first = new InterstitialAd(r, "ads");
        Interstitials.first.setAdListener((InterstitialAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{InterstitialAdListener.class}, (p, m, a) -> seen.add(m.getName()) ? null : null));
        Interstitials.first.loadAd();
        r.binding.btnAds.performClick();
        // Interstitials.first is static and shared between tests, so it is cleared as soon as the
        // click has used it.
        Interstitials.first = null;
        assertTrue(seen.toString(), seen.contains("onInterstitialDisplayed"));
        r.binding.buttonCropCancel.performClick();
        assertTrue(r.isFinishing());
    }

    /** Unmounted storage saves to files/; a square that cannot be written stops the chain, closes progress and toasts; no-bitmap views give null; progress swallows Back and Search. */
    @Test
    public void saveRules() throws Exception {
        // With unmounted storage, saves go under the app's files dir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ResultActivity r = result();
        File dir = new File(app.getFilesDir(), "NineCutImage/bad");
        // A directory is created where bad_grid_1.png would go, so writing square 1 fails. mkdirs
        // also creates NineCutImage/bad.
        assertTrue(new File(dir, "bad_grid_1.png").mkdirs());
        r.binding.saveContainer.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        edit(name).setText("bad");
        click(name, AlertDialog.BUTTON_POSITIVE);
        // The first square has been written, and 1.5 s more of looper time lets any later saves
        // run. The missing bad_grid_2.png shows the chain stopped at the failure.
        Host.waitFor(() -> new File(dir, "bad_grid_0.png").length() > 0);
        idle(1500);
        assertSaved(new File(dir, "bad_grid_0.png"), square(r, 0));
        assertFalse(new File(dir, "bad_grid_2.png").exists());
        assertNull(r.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        assertEquals("Could not save the photos", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the progress dialog, not an AlertDialog. Its key handling is still
        // testable after it has been dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress instanceof AlertDialog);
        // Back and Search are consumed, whether on key up or key down, while any other key such as
        // A is passed on.
        assertTrue(progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
        assertFalse(progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // Both an ImageView with no drawable and one with a ColorDrawable give null, because
        // neither holds a bitmap.
        assertNull(ResultActivity.extractBitmapFrom(r, new ImageView(r)));
        ImageView plain = new ImageView(r);
        plain.setImageDrawable(new ColorDrawable(Color.RED));
        assertNull(ResultActivity.extractBitmapFrom(r, plain));
    }
}
