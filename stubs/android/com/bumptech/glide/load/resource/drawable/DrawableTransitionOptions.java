// Stand-in for Glide DrawableTransitionOptions: transition options for drawable loads.
package com.bumptech.glide.load.resource.drawable;

import com.bumptech.glide.TransitionOptions;

public final class DrawableTransitionOptions extends TransitionOptions {
    public DrawableTransitionOptions() {}
}
