// Stand-in for Glide DrawableCrossFadeFactory: fades a newly loaded drawable in over the one shown before.
package com.bumptech.glide.request.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class DrawableCrossFadeFactory {
    public final int duration;
    public final boolean crossFade;

    public DrawableCrossFadeFactory(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    /** Shows next on view, fading it in over what the view showed (transparent when nothing). */
    public void apply(ImageView view, Drawable next) {
        Drawable previous = view.getDrawable();
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{previous, next});
        transition.setCrossFadeEnabled(crossFade);
        view.setImageDrawable(transition);
        transition.startTransition(duration);
    }
}
