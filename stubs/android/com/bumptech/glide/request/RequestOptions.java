// Stand-in for Glide RequestOptions: centre crop, placeholder and override size of a load.
package com.bumptech.glide.request;

public class RequestOptions {
    /** Centre crop to the target size. */
    public boolean centerCrop;
    /** Placeholder drawable resource, 0 for none. */
    public int placeholderId;
    /** Target size in pixels, 0 when not overridden. */
    public int overrideWidth;
    public int overrideHeight;

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestOptions placeholder(int placeholderResId) {
        placeholderId = placeholderResId;
        return this;
    }

    public RequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }
}
