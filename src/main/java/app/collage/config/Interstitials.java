package app.collage.config;

import com.facebook.ads.InterstitialAd;

/**
 * The app's two interstitials, created and loaded by the splash.
 */
public class Interstitials {
    public static InterstitialAd first;
    public static InterstitialAd second;

    /** Shows the first interstitial once it has loaded. */
    public static void showFirst() {
        if (first != null && first.isAdLoaded()) {
            first.show();
        }
    }

    /** Shows the second interstitial once it has loaded. */
    public static void showSecond() {
        if (second != null && second.isAdLoaded()) {
            second.show();
        }
    }
}
