/*
 * Robolectric tests for helpers the screens rely on: the two static interstitials and their
 * listeners, the RxPermissions request flow through its fragment, and LockableBottomSheetBehavior
 * under nested scrolling. Interstitial callbacks are logged by a proxy that forwards each call to
 * the real listener, so their order can be asserted while reloads still happen. The permission
 * test watches the fragment's subjects map to see one pending request shared and then cleared. The
 * sheet test sets the behavior's fields by hand instead of through a layout pass.
 */
package com.valdetor.instagridphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.collage.config.InterstitialLoadListener;
import app.collage.config.InterstitialReloadListener;
import app.permission.PermissionRequestSource;
import app.permission.RxPermissions;
import app.collage.config.Interstitials;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelvenor.gallery.utils.LockableBottomSheetBehavior;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Wraps listener in a dynamic proxy of InterstitialAdListener that appends each called
     * method's name to events, then invokes the same method on listener with the same arguments,
     * so the listener's own work still runs.
     */
    private static void record(InterstitialAd ad, InterstitialAdListener listener, List<String> events) {
        ad.setAdListener((InterstitialAdListener) Proxy.newProxyInstance(listener.getClass().getClassLoader(),
                new Class<?>[]{InterstitialAdListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return method.invoke(listener, args);
                }));
    }

    /** After the splash, showFirst() shows the first interstitial and showSecond() the second; each reloads when dismissed. */
    @Test
    public void interstitials() {
        // Building the splash screen is expected to create both Interstitials.first and
        // Interstitials.second.
        Robolectric.buildActivity(SplashActivity.class).setup();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        record(Interstitials.first, new InterstitialLoadListener(), first);
        record(Interstitials.second, new InterstitialReloadListener(), second);
        Interstitials.showFirst();
        // onAdLoaded after onInterstitialDismissed shows that the ad was reloaded once it was
        // dismissed.
        assertEquals(Arrays.asList("onInterstitialDisplayed", "onInterstitialDismissed", "onAdLoaded"), first);
        assertTrue(second.isEmpty());
        Interstitials.showSecond();
        assertEquals(Arrays.asList("onInterstitialDisplayed", "onInterstitialDismissed", "onAdLoaded"), second);
        assertTrue(Interstitials.first.isAdLoaded() && Interstitials.second.isAdLoaded());
        // Swaps in an ad that was never loaded; building Dashboard and SettingScreen afterwards
        // must leave it unloaded.
        Interstitials.second = new InterstitialAd(RuntimeEnvironment.getApplication(), "unloaded");
        Robolectric.buildActivity(Dashboard.class).setup();
        Robolectric.buildActivity(SettingScreen.class).setup();
        assertFalse(Interstitials.second.isAdLoaded());
    }

    /** A held permission is granted at once; a missing one is asked once, shared, and answered. */
    @Test
    public void rxPermissions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RxPermissions rx = new RxPermissions(activity);
        String[] storage = {STORAGE};
        // Two requests for the same missing permission: neither emits yet, and only one subject
        // for it waits in rx.fragment.subjects.
        TestObserver<Object> first = Observable.just(RxPermissions.TRIGGER).compose(new PermissionRequestSource(rx, storage)).test();
        TestObserver<Object> second = Observable.just(RxPermissions.TRIGGER).compose(new PermissionRequestSource(rx, storage)).test();
        first.assertNoValues();
        assertTrue(rx.fragment.subjects.containsKey(STORAGE));
        // Delivers a denial to the fragment directly.
        rx.fragment.onRequestPermissionsResult(42, storage, new int[]{PackageManager.PERMISSION_DENIED});
        first.assertResult(false);
        // The second observer shares the same answer: it never sees true and completes.
        second.assertNever(true).assertComplete();
        // Answered subjects are removed, so a later request starts fresh.
        assertTrue(rx.fragment.subjects.isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // A permission that is already held gives true at once and leaves no subject pending.
        Observable.just(RxPermissions.TRIGGER).compose(new PermissionRequestSource(rx, storage)).test().assertResult(true);
        assertTrue(rx.fragment.subjects.isEmpty());
        try {
            // An empty list is rejected while the chain is built, before any subscription, so
            // fail() runs only if nothing throws.
            Observable.just(RxPermissions.TRIGGER).compose(new PermissionRequestSource(rx, new String[0]));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /** Unlocked, a nested pre-scroll moves the sheet and stopping settles it; locked, nothing moves. */
    @Test
    public void lockableBottomSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        FrameLayout sheet = new FrameLayout(activity);
        View scroll = new View(activity);
        sheet.addView(scroll, 100, 100);
        parent.addView(sheet, 100, 2000);
        parent.layout(0, 0, 100, 2000);
        // The sheet is laid out at top 0 in the 2000-pixel coordinator, then shifted so that its
        // top is 1500.
        sheet.offsetTopAndBottom(1500);
        LockableBottomSheetBehavior<View> behavior = new LockableBottomSheetBehavior<>(activity, Robolectric.buildAttributeSet().build());
        behavior.D = new WeakReference<>(scroll);
        behavior.B = 2000;
        behavior.r = 1500;
        behavior.o = 480;
        behavior.locked = true;
        assertFalse(behavior.onStartNestedScroll(parent, sheet, sheet, scroll, 2, 0));
        // Action 0 is ACTION_DOWN, at (50, 1600), a point inside the sheet.
        assertFalse(behavior.onInterceptTouchEvent(parent, sheet, android.view.MotionEvent.obtain(0, 0, 0, 50, 1600, 0)));
        behavior.onNestedPreScroll(parent, sheet, scroll, 0, 30, new int[2], 0);
        assertEquals(1500, sheet.getTop());
        behavior.locked = false;
        // Axis 2 is the vertical nested-scroll axis.
        assertTrue(behavior.onStartNestedScroll(parent, sheet, sheet, scroll, 2, 0));
        int[] consumed = new int[2];
        // An upward pre-scroll of 100 is fully consumed and moves the top from 1500 to 1400.
        behavior.onNestedPreScroll(parent, sheet, scroll, 0, 100, consumed, 0);
        assertEquals(100, consumed[1]);
        assertEquals(1400, sheet.getTop());
        assertEquals(BottomSheetBehavior.STATE_DRAGGING, behavior.v);
        behavior.onStopNestedScroll(parent, sheet, scroll, 0);
        assertEquals(480, sheet.getTop());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.v);
        // A downward pre-scroll of 2000 from 480 would reach 2480, but the top stops at 1500 and
        // the state reads collapsed.
        behavior.onNestedPreScroll(parent, sheet, scroll, 0, -2000, consumed, 0);
        assertEquals(1500, sheet.getTop());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.v);
    }
}
