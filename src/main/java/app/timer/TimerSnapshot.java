/*
 * Immutable snapshot that pairs the preset and the timer state with progress counters. The int
 * counts are boxed into Integer fields, while phase stays a plain int in the IteratorState
 * numbering.
 */
package app.timer;

import app.timer.service.TimerState;

import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

/**
 * Where a running training stands: seconds since the start, the round (or the rest after it),
 * phase 1 round / 2 rest / 3 ended and the seconds spent in that phase.
 */
public final class TimerSnapshot {
    public final TrainingPreset training;
    public final TimerState state;
    public final Integer elapsed;
    public final Integer round;
    public final int phase;
    /**
     * Counts within the current phase only, whereas elapsed counts from the start of the training.
     */
    public final Integer phaseElapsed;

    public TimerSnapshot(TrainingPreset training, TimerState state, int elapsed, int round, int phase, int phaseElapsed) {
        this.training = training;
        this.state = state;
        this.elapsed = elapsed;
        this.round = round;
        this.phase = phase;
        this.phaseElapsed = phaseElapsed;
    }
}
