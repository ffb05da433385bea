/*
 * Binds a countdown to a FightFragment so CountdownTimer.finish can reach it through a typed
 * field.
 */
package app.ui;

import android.widget.TextView;

public final class FightCountdown extends CountdownHolder {
    public final FightFragment fightFragment;

    public FightCountdown(FightFragment fight, TextView textView, int durationMillis) {
        super(fight, textView, durationMillis);
        this.fightFragment = fight;
    }
}
