package app.training;

import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

public abstract class CountdownBase {
    public final FightFragment fragment;
    public final ScaleAnimation pulseAnimation;
    public final int totalMs;
    public final TextView label;
    public CountdownTimer timer;

    public CountdownBase(FightFragment fragment, TextView label, int totalMs) {
        this.fragment = fragment;
        // Pivots are relative at 0.5, so the label grows from 60% to full size about its centre.
        // With the bounce interpolator and 350 ms this is the per-second pulse.
        this.pulseAnimation = new ScaleAnimation(0.6f, 1.0f, 0.6f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.totalMs = totalMs;
        this.label = label;
        this.pulseAnimation.setInterpolator(new BounceInterpolator());
        this.pulseAnimation.setDuration(350L);
    }
}
