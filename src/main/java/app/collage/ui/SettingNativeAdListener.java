/*
 * Native ad callback for the settings screen: once the ad loads, it renders it with the ad
 * library's template, adds it full-width and 700 pixels tall to the native container, and recolors
 * the surrounding frame. The other callbacks take no action, so a failed load leaves the screen as
 * it was.
 */
package app.collage.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.valdetor.instagridphotomaker.R;
import com.valdetor.instagridphotomaker.SettingScreen;

public class SettingNativeAdListener implements NativeAdListener {
    public final SettingScreen settingScreen;
    public final NativeAd nativeAd;

    public SettingNativeAdListener(SettingScreen settingScreen, NativeAd nativeAd) {
        this.settingScreen = settingScreen;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Rendering happens here because the ad's content is available only after loading
        // completes.
        View adView = NativeAdView.render(settingScreen, nativeAd);
        LinearLayout nativeAdContainer = settingScreen.findViewById(R.id.native_container);
        FrameLayout frameLayout = settingScreen.findViewById(R.id.frameLayout2);
        // A fixed pixel height, not scaled by density, so the ad's physical size varies between
        // screens.
        int height = 700;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        nativeAdContainer.addView(adView, layoutParams);
        frameLayout.setBackgroundColor(settingScreen.getResources().getColor(R.color.design_dark_default_color_secondary));
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
