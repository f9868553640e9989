// Stand-in for Audience Network NativeAdListener: also told when the ad's media has downloaded.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
