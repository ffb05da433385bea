/*
 * Maps the 1-based phase ints to 0-based ordinals; for example, rest 2 gives 1.
 */
package app.enums;

/**
 * Phases travel as unboxed enum ints (1 round, 2 rest, 3 ended); ordinal gives 0, 1 or 2.
 */
public final class IteratorState {
    private IteratorState() {
    }

    public static int ordinal(int phase) {
        return phase - 1;
    }
}
