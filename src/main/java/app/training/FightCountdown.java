package app.training;

import android.widget.TextView;

/**
 * CountdownTimer.onFinished casts its owner to this class to read fragment2.
 */
public final class FightCountdown extends CountdownBase {
    public final FightFragment fragment2;

    public FightCountdown(FightFragment fragment, TextView view, int durationMs) {
        super(fragment, view, durationMs);
        this.fragment2 = fragment;
    }
}
