/*
 * Turns a click on one of a row's step buttons into one decrement or increment of that row.
 */
package settings;

import android.view.View;

import cz.galmetra.boxing.round.interval.timer2.fragments.view.TrainingSettingsRow;

/**
 * The minus (0) and plus (1) buttons of a TrainingSettingsRow.
 */
public final class StepClickListener implements View.OnClickListener {
    public final TrainingSettingsRow row;
    public final int direction;

    public StepClickListener(TrainingSettingsRow row, int direction) {
        this.row = row;
        this.direction = direction;
    }

    @Override
    public void onClick(View view) {
        // Only 0 decrements; 1 or any other value increments.
        if (direction == 0) {
            row.decrement();
        } else {
            row.increment();
        }
    }
}
