/*
 * A Robolectric test that boots the app through its launcher intent against a local ContentServer,
 * then prints the screen the splash leads to. It resolves the launcher class from the manifest and
 * points the splash's contentUrl at the server. It answers a pending permission request with a
 * grant, then builds whichever activity the splash started.
 */
package com.valdetor.instagridphotomaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import app.collage.config.ConfigFlags;
import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: the content server stand-in, then the manifest's launcher activity,
 * with the storage permission granted when it is asked for. Prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Try-with-resources closes the server when the test ends, even if a step throws.
        try (ContentServer server = new ContentServer(ContentServer.SETTINGS)) {
            String name = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
            Class<? extends Activity> launcher = Class.forName(name).asSubclass(Activity.class);
            // The cast assumes the launcher activity is SplashActivity; any other launcher throws
            // ClassCastException here.
            SplashActivity splash = (SplashActivity) Robolectric.buildActivity(launcher, launch).setup().get();
            splash.contentUrl = server.url();
            // asked stays null when the splash requested no permission, and then the grant step is
            // skipped.
            String asked = shadowOf(splash).getLastRequestedPermission() == null ? null
                    : shadowOf(splash).getLastRequestedPermission().requestCode + "";
            if (asked != null) {
                // The permission is granted on the shadow application before the callback runs, so
                // checks made during the callback see it as held.
                shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                splash.onRequestPermissionsResult(Integer.parseInt(asked),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
            }
            Intent next = Host.nextStarted(splash);
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Splash finished: " + splash.isFinishing() + "; settings from " + server.url() + ": AdsPos="
                    + ConfigFlags.adsPos + " adsfaceBook=" + ConfigFlags.adsFacebook
                    + " BNR1=" + ConfigFlags.banner1);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            System.out.println("Texts: " + Host.visibleTexts(screen.getWindow().getDecorView()));
        }
    }
}
