/*
 * Runnable that starts the fight screen's reveal. The target must be a FightFragment whatever the
 * kind, or the cast throws.
 */
package app.common;

import app.training.FightFragment;

/**
 * Posted by the fight screen when the training has ended (kind 4): leaves the screen.
 */
public final class TickTask implements Runnable {
    public final Object target;
    public final int kind;

    public TickTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FightFragment) target).startReveal();
    }
}
