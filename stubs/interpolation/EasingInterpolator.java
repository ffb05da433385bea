// Stand-in for AndroidX's interpolator kinds (one class in the build, kind picks the curve):
// kind 1 is fast-out-slow-in, the cubic Bezier (0.4, 0) (0.2, 1); other kinds run linearly.
package interpolation;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    private final int kind;

    public EasingInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        if (kind != 1 || input <= 0f || input >= 1f) {
            return Math.max(0f, Math.min(1f, input));
        }
        // Find the curve parameter whose x is the input, then return its y.
        float low = 0f;
        float high = 1f;
        float s = input;
        // Bisects the exact curve with 30 halvings, while androidx's FastOutSlowInInterpolator
        // reads a precomputed lookup table, so results can differ slightly.
        for (int i = 0; i < 30; i++) {
            s = (low + high) / 2f;
            if (bezier(s, 0.4f, 0.2f) < input) {
                low = s;
            } else {
                high = s;
            }
        }
        return bezier(s, 0f, 1f);
    }

    /** One coordinate of a cubic Bezier from 0 to 1 with inner control values c1 and c2. */
    private static float bezier(float s, float c1, float c2) {
        float r = 1f - s;
        return 3f * r * r * s * c1 + 3f * r * s * s * c2 + s * s * s;
    }
}
