// Stand-in for a Google Analytics measurement internal: decodes a one-character consent code. The
// stand-in knows no codes, so every character decodes to UNINITIALIZED.
package measurement;

public final class ConsentCodes {
    private ConsentCodes() {
    }

    public static ConsentStatus fromChar(char code) {
        return ConsentStatus.UNINITIALIZED;
    }
}
