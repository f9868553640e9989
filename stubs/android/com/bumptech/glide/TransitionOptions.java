// Stand-in for Glide TransitionOptions: holds the transition factory a request shows its result with.
package com.bumptech.glide;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public abstract class TransitionOptions {
    /** The transition factory; null shows the result without a transition. */
    public DrawableCrossFadeFactory transitionFactory;
}
