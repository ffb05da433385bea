/*
 * Holds a state object fixed at construction and a mutable preset, which is set separately when a
 * run is requested.
 */
package app.timer.message;

import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

/**
 * A state command to the service (what 32), and the service's reply with its state. A null state
 * only asks for the current one; Running carries the preset to run.
 */
public final class StateMessage extends ServiceMessage {
    public final Object state;
    public TrainingPreset preset;

    public StateMessage(Object state) {
        this.state = state;
    }
}
