// Stand-in for Audience Network NativeAdView: renders a native ad as a blank view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdView {
    private NativeAdView() {}

    /** A blank view standing for the rendered ad; the ad must have loaded. */
    public static View render(Context context, NativeAd nativeAd) {
        if (!nativeAd.isAdLoaded()) {
            throw new IllegalStateException("The native ad is not loaded");
        }
        return new View(context);
    }
}
