// Stand-in for Audience Network Ad: an ad that can be loaded.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void loadAd();
}
