package b.s;

import com.facebook.ads.InterstitialAd;

/**
 * The app's two interstitials, created and loaded by the splash.
 */
public class S {
    public static InterstitialAd j;
    public static InterstitialAd k;

    /** Shows the first interstitial once it has loaded. */
    public static void d() {
        if (j != null && j.isAdLoaded()) {
            j.show();
        }
    }

    /** Shows the second interstitial once it has loaded. */
    public static void e() {
        if (k != null && k.isAdLoaded()) {
            k.show();
        }
    }
}
