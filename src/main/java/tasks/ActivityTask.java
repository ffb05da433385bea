/*
 * Pairs a MainActivity with a kind so the pair can be posted as a Runnable; run reads neither
 * field and has no body.
 */
package tasks;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;

/**
 * The follow-up MainDialogClickListener posts (kind 1) on the main looper 200 ms after a dialog
 * of the activity closed. Its callers show only when it runs, not what it does, so running it
 * changes nothing.
 */
public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
