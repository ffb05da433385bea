/*
 * Implements the AtomicHelper operations on future internals using AtomicReferenceFieldUpdater
 * instances passed in by the caller, one per field. The fields are a waiter's thread and next
 * link, and a future's waiter head, listener head and value. The two setters use lazySet, and each
 * compare-and-swap loops on compareAndSet. The updaters require their target fields to be volatile
 * references of the declared types, which Waiter's thread and next fields are.
 */
package futures;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import atomic.AtomicHelper;

public final class AtomicHelperReflect extends AtomicHelper {
    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, Waiter> waiterUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, ListenerNode> listenersUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, Object> valueUpdater;

    public AtomicHelperReflect(AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater,
                               AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater,
                               AtomicReferenceFieldUpdater<FutureBase, Waiter> waiterUpdater,
                               AtomicReferenceFieldUpdater<FutureBase, ListenerNode> listenersUpdater,
                               AtomicReferenceFieldUpdater<FutureBase, Object> valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waiterUpdater = waiterUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        // The same ordered lazy store, applied to the waiter's next link.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final boolean casWaiters(FutureBase future, Waiter expect, Waiter update) {
        boolean swapped;
        AtomicReferenceFieldUpdater<FutureBase, Waiter> atomicReferenceFieldUpdater;
        // compareAndSet is retried while the field still reads as expect. So false means the field
        // was seen holding a different value, never a failed attempt with expect still in place.
        do {
            atomicReferenceFieldUpdater = this.waiterUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                swapped = true;
                return swapped;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        swapped = false;
        return swapped;
    }

    @Override
    public final boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update) {
        boolean swapped;
        AtomicReferenceFieldUpdater<FutureBase, ListenerNode> atomicReferenceFieldUpdater;
        // Uses the same retry rule as casWaiters, applied to the future's listener head.
        do {
            atomicReferenceFieldUpdater = this.listenersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                swapped = true;
                return swapped;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        swapped = false;
        return swapped;
    }

    @Override
    public final boolean casValue(FutureBase future, Object expect, Object update) {
        boolean swapped;
        AtomicReferenceFieldUpdater<FutureBase, Object> atomicReferenceFieldUpdater;
        // Uses the same retry rule as casWaiters, applied to the future's value field.
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                swapped = true;
                return swapped;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        swapped = false;
        return swapped;
    }
}
