/*
 * Holds what one countdown needs: the label it writes to, its length in milliseconds, the fight
 * screen it reports to, a reusable pop animation and the timer. FightFragment.onViewCreated
 * attaches the timer after construction.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

public abstract class CountdownHolder {
    public final TextView countdownText;
    public final int durationMillis;
    public final FightFragment fight;
    public final ScaleAnimation scaleAnimation;
    public CountdownTimer timer;

    public CountdownHolder(FightFragment fightFragment, TextView textView, int durationMillis) {
        this.fight = fightFragment;
        // Scales the label from 60% to full size about its own centre. The one instance is
        // restarted on each changed second.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.6f, 1.0f, 0.6f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.scaleAnimation = scaleAnimation;
        this.durationMillis = durationMillis;
        this.countdownText = textView;
        scaleAnimation.setInterpolator(new BounceInterpolator());
        scaleAnimation.setDuration(350L);
    }
}
