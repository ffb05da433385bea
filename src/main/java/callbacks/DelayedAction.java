/*
 * Runnable that holds an activity and a kind. run has an empty body, so posting it has no effect
 * beyond its scheduling.
 */
package callbacks;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;

/**
 * The follow-up app.events.DialogClickListener posts (kind 5) on the main looper 200 ms after the
 * activity's initialisation started. Its callers show only when it runs, not what it does, so
 * running it changes nothing.
 */
public final class DelayedAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public DelayedAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
