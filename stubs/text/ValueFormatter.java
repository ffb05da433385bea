// Stand-in for a library string helper: appends a long value and a suffix to a builder and returns
// the text.
package text;

public final class ValueFormatter {
    private ValueFormatter() {
    }

    public static String format(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
