package app.ui;

import android.widget.TextView;

/**
 * Keeps the fragment under its own type so CountdownTimer.finish can reach its views.
 */
public final class FightCountdown extends CountdownHolder {
    public final FightFragment fight2;

    public FightCountdown(FightFragment countdownFight, TextView textView, int i) {
        super(countdownFight, textView, i);
        this.fight2 = countdownFight;
    }
}
