/*
 * When run, moves a pending owner future to the value obtained from the source future, then
 * finishes the owner.
 */
package futures;

import async.SourceFuture;
import atomic.AtomicHelper;

public final class CompleteTask implements Runnable {
    public final FutureBase owner;
    public final SourceFuture future;

    public CompleteTask(FutureBase owner, SourceFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        // only act while the owner is still waiting on this task
        if (this.owner.value != this) {
            return;
        }
        Object value = FutureBase.getFutureValue(this.future);
        AtomicHelper atomicHelper = FutureBase.ATOMIC_HELPER;
        FutureBase owner = this.owner;
        // The owner is completed only if this task is still its value at swap time. If something
        // else replaced it first, nothing happens.
        if (atomicHelper.casValue(owner, this, value)) {
            FutureBase.complete(owner);
        }
    }
}
