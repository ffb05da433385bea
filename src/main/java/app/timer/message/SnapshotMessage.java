/*
 * Wraps one snapshot, typed Object, for a single tick's update.
 */
package app.timer.message;

/**
 * A tick's snapshot from the service to the app (what 0x21).
 */
public final class SnapshotMessage extends ServiceMessage {
    public final Object snapshot;

    public SnapshotMessage(Object snapshot) {
        this.snapshot = snapshot;
    }
}
