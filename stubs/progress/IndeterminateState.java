// Stand-in for the animated indeterminate-drawable library's state: the wrapped drawable and the
// pulse between two scales.
package progress;

import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

public final class IndeterminateState {
    public Drawable indeterminateDrawable;
    public Interpolator interpolator;
    public boolean cycleInterpolator;
    public float startScale = 1.0f;
    public float endScale = 1.0f;
    public int duration = 1000;
}
