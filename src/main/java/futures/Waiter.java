/*
 * A linked node holding a thread and the next node.
 */
package futures;

import atomic.AtomicHelper;

public final class Waiter {
    public static final Waiter NONE = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    /**
     * Records the constructing thread through the shared AtomicHelper.
     */
    public Waiter() {
        AtomicHelper atomicHelper = FutureBase.ATOMIC_HELPER;
        atomicHelper.setThread(this, Thread.currentThread());
    }

    // creates a waiter without a thread
    public Waiter(int i) {
    }
}
