/*
 * Robolectric tests of the splash screen's start-up path. Setup asks for storage permission with
 * request code 52. The permission answer starts a fetch of settings from a local ContentServer
 * into the static ConfigFlags fields, and a delayed start of Dashboard follows. With no active
 * network the screen shows a retry dialog instead. Because ConfigFlags is static and shared
 * between tests, each test seeds the fields it checks with 9, a value the served settings replace,
 * and waits for that value to change.
 */
package com.valdetor.instagridphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.collage.config.ConfigFlags;
import app.collage.config.Interstitials;
import contentserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the splash, answers its permission request and lets the fetch from url run. */
    private SplashActivity splashFetching(String url) {
        // setup() runs create, start and resume, and the storage permission request is made during
        // them, so it can be checked right away.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(52, shadowOf(splash).getLastRequestedPermission().requestCode);
        // The url is set after setup but before the permission answer, because the fetch starts
        // from onRequestPermissionsResult.
        splash.contentUrl = url;
        // Grants the permission in the shadow application so later permission checks agree with
        // the GRANTED answer passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.onRequestPermissionsResult(52, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        return splash;
    }

    /**
     * Drains the started-intent queue until it finds an intent that names a component, so implicit
     * intents such as the permission screen are skipped. Returns null once the queue is empty.
     */
    private static Intent nextScreen(SplashActivity splash) {
        Intent next;
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The settings are fetched after the permission answer and Dashboard opens 4 s later. */
    @Test
    public void splashFetchesSettingsThenOpensDashboard() throws Exception {
        // 9 is the sentinel: the test treats banner1 no longer being 9 as proof that the fetch
        // finished.
        ConfigFlags.adsPos = ConfigFlags.adsFacebook = ConfigFlags.banner1 = 9;
        try (ContentServer server = new ContentServer(ContentServer.SETTINGS)) {
            SplashActivity splash = splashFetching(server.url());
            assertTrue(Interstitials.first.isAdLoaded() && Interstitials.second.isAdLoaded());
            Host.waitFor(() -> ConfigFlags.banner1 != 9);
            assertEquals(2, ConfigFlags.adsPos);
            assertEquals(1, ConfigFlags.adsFacebook);
            assertEquals(0, ConfigFlags.banner1);
            // The looper has already been idled by waitFor, so these two steps bracket the 4 s
            // delay: nothing has started at 3.8 s, and Dashboard has started after another 0.3 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3800));
            assertNull(nextScreen(splash));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(Dashboard.class.getName(), nextScreen(splash).getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    /** An interrupted permission request (empty answer arrays) still fetches the settings. */
    @Test
    public void interruptedPermissionRequestStillFetches() throws Exception {
        ConfigFlags.banner1 = 9;
        try (ContentServer server = new ContentServer(ContentServer.SETTINGS)) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            splash.contentUrl = server.url();
            // Empty arrays are what an interrupted request delivers. Nothing is granted here, yet
            // the fetch still has to start.
            splash.onRequestPermissionsResult(52, new String[0], new int[0]);
            Host.waitFor(() -> ConfigFlags.banner1 != 9);
        }
    }

    /** Without a network a dialog that can't be cancelled offers Retry, which restarts the splash. */
    @Test
    public void noNetworkAsksToRetry() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo makes the splash treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The extra lets the test check below that the restart reuses the original intent, extras
        // included.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("k", "v");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Connection Required", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // When offline, no permission request is made at all.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        Intent restarted = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restarted.getComponent().getClassName());
        assertEquals("v", restarted.getStringExtra("k"));
    }

    /** A settings file missing a key keeps what was read before it; a failed fetch opens nothing. */
    @Test
    public void badSettingsAndFailedFetch() throws Exception {
        ConfigFlags.adsPos = ConfigFlags.adsFacebook = ConfigFlags.banner1 = 9;
        File settings = folder.newFile("settings.json");
        // The JSON has no banner1 key. The two values read before the missing key are applied,
        // banner1 keeps its sentinel 9, and Dashboard still opens.
        Files.writeString(settings.toPath(), "{\"AllDetails1\":{\"keysPath\":\"p\",\"key\":\"k\",\"AdsPos\":5,\"adsfaceBook\":6,\"adsStartApp\":0}}");
        try (ContentServer server = new ContentServer(settings)) {
            SplashActivity splash = splashFetching(server.url());
            Host.waitFor(() -> ConfigFlags.adsFacebook != 9);
            assertEquals(5, ConfigFlags.adsPos);
            assertEquals(6, ConfigFlags.adsFacebook);
            assertEquals(9, ConfigFlags.banner1);
            Host.waitFor(() -> splash.isFinishing());
            assertEquals(Dashboard.class.getName(), nextScreen(splash).getComponent().getClassName());
        }
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A server that is opened and closed at once leaves a url whose connection is refused, so
        // the fetch fails.
        ContentServer down = new ContentServer(settings);
        down.close();
        SplashActivity splash = splashFetching(down.url());
        // 200 steps of 50 ms give 10 s of looper time, well past the 4 s delay. The 5 ms real
        // sleep in each step lets the background fetch fail in the meantime.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertNull(nextScreen(splash));
        assertFalse(splash.isFinishing());
    }
}
