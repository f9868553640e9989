// Stand-in for Audience Network Ad: an ad the listeners are told about.
package com.facebook.ads;

public interface Ad {
}
