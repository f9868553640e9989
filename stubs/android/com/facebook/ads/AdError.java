// Stand-in for Audience Network AdError: why an ad failed.
package com.facebook.ads;

public class AdError {
}
