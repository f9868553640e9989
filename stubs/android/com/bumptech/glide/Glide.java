// Stand-in for Glide's entry point: gives a RequestManager for a fragment or a context.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.util.Preconditions;

public final class Glide {
    private Glide() {}

    public static RequestManager with(Context context) {
        return new RequestManager(Preconditions.checkNotNull(context, "Cannot start a load with a null Context"));
    }

    /** The fragment must be attached: its context loads and shows the images. */
    public static RequestManager with(Fragment fragment) {
        Preconditions.checkNotNull(fragment, "Cannot start a load with a null Fragment");
        return with(Preconditions.checkNotNull(fragment.getContext(),
                "Cannot start a load for a Fragment that is not attached (getContext() is null)"));
    }
}
