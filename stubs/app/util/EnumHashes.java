// Stand-in for a library helper giving the hash of an enum stored as its number: the number's own
// hash.
package app.util;

public final class EnumHashes {
    private EnumHashes() {
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
