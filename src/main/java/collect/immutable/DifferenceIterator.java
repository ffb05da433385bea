/*
 * Lazily iterates a DifferenceSet by walking its set first and then its excluded collection. An
 * element of excluded is skipped whenever set contains it. hasNext computes and buffers one value
 * in nextValue and records progress in state. next hands the buffered value out and resets state
 * so that the following hasNext computes again.
 */
package collect.immutable;

import java.util.Iterator;
import java.util.NoSuchElementException;
import state.IteratorState;

public final class DifferenceIterator extends AbstractIterator {
    public final DifferenceSet differenceSet;
    public final Iterator excludedIterator;
    public final Iterator setIterator;
    /**
     * Buffered value between hasNext and next; cleared on hand-out so that the iterator does not
     * keep a reference to it.
     */
    public Object nextValue;
    // 1 = next value ready, 2 = not computed yet, 3 = exhausted, 4 = computing/failed
    public int state;

    public DifferenceIterator(DifferenceSet differenceSet) {
        this.differenceSet = differenceSet;
        this.state = 2;
        this.setIterator = differenceSet.set.iterator();
        this.excludedIterator = differenceSet.excluded.iterator();
    }

    /**
     * Repeated hasNext calls do not advance: a ready or exhausted state returns at once, and only
     * the not-computed state pulls new values.
     */
    public final boolean hasNext() {
        if (this.state != 4) {
            int c = IteratorState.ordinal(this.state);
            if (c != 0) {
                if (c != 2) {
                    // Marks computation in progress; a hasNext re-entered from an element's equals
                    // or iterator throws IllegalStateException instead of corrupting the buffer.
                    this.state = 4;
                    Object obj = null;
                    while (true) {
                        if (this.setIterator.hasNext()) {
                            this.nextValue = this.setIterator.next();
                            break;
                        }
                        // After set runs out, this skips excluded elements until one is not in set
                        // or excluded is exhausted.
                        do {
                            if (!this.excludedIterator.hasNext()) {
                                this.state = 3;
                                obj = null;
                                break;
                            }
                            obj = this.excludedIterator.next();
                        } while (this.differenceSet.set.contains(obj));
                        this.nextValue = obj;
                        break;
                    }
                    if (this.state != 3) {
                        this.state = 1;
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        throw new IllegalStateException();
    }

    public final Object next() {
        if (hasNext()) {
            // Resetting to not-computed makes the next hasNext fetch a fresh value rather than
            // return the same one again.
            this.state = 2;
            Object obj = this.nextValue;
            this.nextValue = null;
            return obj;
        }
        throw new NoSuchElementException();
    }
}
