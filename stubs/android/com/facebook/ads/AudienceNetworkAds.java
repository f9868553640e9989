// Stand-in for Audience Network AudienceNetworkAds: the plain ad stand-in needs no set-up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {}

    public static void initialize(Context context) {
    }
}
