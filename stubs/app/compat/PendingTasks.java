// Stand-in for a library internal: a queue of pending tasks guarded by lock.
package app.compat;

public final class PendingTasks {
    public final Object lock = new Object();
}
