// Stand-in for AndroidX Interpolator's FastOutSlowInInterpolator: the cubic Bezier easing (0.4, 0) (0.2, 1).
package androidx.interpolator.view.animation;

import android.view.animation.Interpolator;

public class FastOutSlowInInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        if (input <= 0f) return 0f;
        if (input >= 1f) return 1f;
        // x(t) rises monotonically, so bisection finds the t whose x is the input.
        float lo = 0f, hi = 1f, t = input;
        for (int i = 0; i < 32; i++) {
            t = (lo + hi) / 2f;
            if (bezier(t, 0.4f, 0.2f) < input) lo = t;
            else hi = t;
        }
        return bezier(t, 0f, 1f);
    }

    /** One coordinate of the curve from 0 to 1 with control points p1, p2. */
    private static float bezier(float t, float p1, float p2) {
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }
}
