package app.training;

import android.widget.TextView;

/**
 * CountdownTimer.onFinished casts its owner to this class to read fightFragment.
 */
public final class FightCountdown extends CountdownBase {
    public final FightFragment fightFragment;

    public FightCountdown(FightFragment fragment, TextView view, int durationMs) {
        super(fragment, view, durationMs);
        this.fightFragment = fragment;
    }
}
