/*
 * An AtomicHelper that emulates compare-and-swap on a future's waiters, listeners and value
 * fields. It compares by identity and assigns inside a block synchronized on the future itself.
 * The setters are plain writes to the waiter's volatile fields.
 */
package futures;

import atomic.AtomicHelper;

public final class AtomicHelperUnsafe extends AtomicHelper {
    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public final boolean casWaiters(FutureBase future, Waiter expect, Waiter update) {
        boolean swapped;
        // The swap is atomic only against other code that locks this same future. Comparison is by
        // reference, so an equal but distinct object does not match.
        synchronized (future) {
            if (future.waiters == expect) {
                future.waiters = update;
                swapped = true;
            } else {
                swapped = false;
            }
        }
        return swapped;
    }

    @Override
    public final boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update) {
        boolean swapped;
        synchronized (future) {
            if (future.listeners == expect) {
                future.listeners = update;
                swapped = true;
            } else {
                swapped = false;
            }
        }
        return swapped;
    }

    @Override
    public final boolean casValue(FutureBase future, Object expect, Object update) {
        boolean swapped;
        synchronized (future) {
            if (future.value == expect) {
                future.value = update;
                swapped = true;
            } else {
                swapped = false;
            }
        }
        return swapped;
    }
}
