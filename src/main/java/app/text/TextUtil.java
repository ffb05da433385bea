/*
 * Static string helpers: concat joins the parts in order, and appendCount adds a number and a
 * suffix to the given builder, which keeps the added text.
 */
package app.text;

/**
 * String building helpers.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Example: an empty builder with 3 and " rounds" returns "3 rounds".
     */
    public static String appendCount(StringBuilder builder, int count, String suffix) {
        return builder.append(count).append(suffix).toString();
    }
}
