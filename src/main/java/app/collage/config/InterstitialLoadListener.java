package app.collage.config;


import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialLoadListener implements InterstitialAdListener {

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * Only a dismissal starts a new load on Interstitials.first. Every other callback, including
     * onError, does nothing.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        Interstitials.first.loadAd();
    }
}
