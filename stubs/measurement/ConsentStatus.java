// Stand-in for a Google Analytics measurement internal: a consent state. The stand-in knows only
// the unset state.
package measurement;

public enum ConsentStatus {
    UNINITIALIZED
}
