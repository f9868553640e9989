// Stand-in for Glide Target: what a request shows its placeholder, result or failure on.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public interface Target<R> {
    /** The load started; placeholder may be null. */
    void onLoadStarted(Drawable placeholder);

    /** The load failed; errorDrawable may be null. */
    void onLoadFailed(Drawable errorDrawable);

    /** The load finished with resource. */
    void onResourceReady(R resource);
}
