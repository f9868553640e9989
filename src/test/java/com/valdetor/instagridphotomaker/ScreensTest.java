/*
 * Robolectric tests that click the views of the Dashboard and SettingScreen activities and check
 * what each click leaves: the next started intent, a shared poster, a consumed interstitial or ad
 * views. Robolectric queues started intents instead of launching them, and the helpers take one
 * from the queue per call, so a test that clicks twice reads the intents in click order. Static
 * fields such as Interstitials.first and ConfigFlags.banner1 are set before the activity is built.
 */
package com.valdetor.instagridphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;

import app.collage.config.ConfigFlags;
import app.collage.config.Interstitials;
import app.collage.ui.PieceStore;
import app.gallery.GalleryData;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.pelvenor.gallery.view.PickerActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.valdetor.instagridphotomaker";

    /**
     * setup() runs create through visible, so the layout and onCreate's work, such as added ad
     * views, are in place before any click.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Takes the oldest queued started intent; it is null if the click started nothing.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Share writes the poster under files/images and sends it through the FileProvider. */
    private static void assertShares(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent send = Host.nextStarted(activity);
        // The poster must exist under getFilesDir() with some content; File.length() also gives 0
        // for a missing file.
        File poster = new File(activity.getFilesDir(), "images/shared_icon.png");
        assertTrue(poster.length() > 0);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected stream is the FileProvider uri: the root name files, then the path relative
        // to getFilesDir().
        assertEquals(Uri.parse("content://com.valdetor.instagridphotomaker.provider/files/images/shared_icon.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Choose Image opens the picker for 101; a picked photo opens the crop screen with its uri. */
    @Test
    public void dashboardChooseImage() {
        Dashboard dashboard = start(Dashboard.class);
        // Kept so that assertNotSame proves the click replaced pieceResults with another object.
        Object before = PieceStore.pieceResults;
        dashboard.findViewById(R.id.btnChooseImage).performClick();
        assertNotSame(before, PieceStore.pieceResults);
        ShadowActivity.IntentForResult pick = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        assertEquals(PickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Robolectric also queues a for-result launch among the plain started intents; taking it
        // out here lets the later call return the crop intent.
        shadowOf(dashboard).getNextStartedActivity();
        GalleryData photo = new GalleryData();
        photo.contenturi = "content://media/external/images/media/7";
        // Plays the picker's answer: a GalleryData in the MEDIA extra, whose contenturi the crop
        // intent must carry as path.
        dashboard.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("MEDIA", photo));
        Intent crop = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.contenturi, crop.getStringExtra("path"));
        // A cancelled result with null data must start nothing, so the queue read gives null.
        dashboard.onActivityResult(101, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    /** Follow Us, Menu and the banner. */
    @Test
    public void dashboardFollowMenuBanner() {
        Dashboard dashboard = start(Dashboard.class);
        Intent follow = click(dashboard, R.id.btnFollowUs);
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals(Uri.parse(STORE), follow.getData());
        assertEquals(SettingScreen.class.getName(), click(dashboard, R.id.btnMenu).getComponent().getClassName());
        assertTrue(((ViewGroup) dashboard.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    /** Ads shows the first interstitial. */
    @Test
    public void dashboardAds() {
        Interstitials.first = new InterstitialAd(RuntimeEnvironment.getApplication(), "j");
        Interstitials.first.loadAd();
        Dashboard dashboard = start(Dashboard.class);
        dashboard.findViewById(R.id.btnAds).performClick();
        // The ad no longer reports loaded after the click, which the test takes as proof that it
        // was shown.
        assertTrue(!Interstitials.first.isAdLoaded());
    }

    @Test
    public void dashboardShare() {
        assertShares(start(Dashboard.class), R.id.btnShare);
    }

    @Test
    public void settingsShare() {
        assertShares(start(SettingScreen.class), R.id.btnShare);
    }

    /** Back finishes; More and Privacy open their pages. */
    @Test
    public void settingsBackMorePrivacy() {
        SettingScreen settings = start(SettingScreen.class);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", click(settings, R.id.btnMore).getDataString());
        assertEquals("https://studio.example/p/privacy-policy.html", click(settings, R.id.btnPrivce).getDataString());
        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
    }

    /** Rate opens market:, or the https page when no app takes market:. */
    @Test
    public void settingsRate() {
        SettingScreen settings = start(SettingScreen.class);
        // By default Robolectric starts intents without resolving them, so the market: intent goes
        // out as is.
        assertEquals("market://details?id=com.valdetor.instagridphotomaker", click(settings, R.id.btnRate).getDataString());
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the market: intent now fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https store intent resolves, to a made-up browser entry, so the second click
        // must fall back to STORE.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        assertEquals(STORE, click(settings, R.id.btnRate).getDataString());
    }

    /** The native ad is shown only when banner1 is 1. */
    @Test
    public void settingsNativeAd() {
        // banner1 is read during setup, so each value is set before its own start.
        ConfigFlags.banner1 = 0;
        SettingScreen settings = start(SettingScreen.class);
        assertEquals(0, ((ViewGroup) settings.findViewById(R.id.native_container)).getChildCount());
        ConfigFlags.banner1 = 1;
        settings = start(SettingScreen.class);
        assertEquals(1, ((ViewGroup) settings.findViewById(R.id.native_container)).getChildCount());
        // With the ad shown, frameLayout2's background must also be a ColorDrawable of the
        // secondary dark colour.
        assertEquals(settings.getResources().getColor(R.color.design_dark_default_color_secondary),
                ((ColorDrawable) settings.findViewById(R.id.frameLayout2).getBackground()).getColor());
    }
}
