/*
 * Static helper with no instances. prepareText returns its input unchanged, so action titles reach
 * the notification exactly as given.
 */
package app.compat;

/**
 * Notification text helper used by NotificationActionBuilder for action titles.
 */
public final class NotificationBuilder {
    private NotificationBuilder() {
    }

    /** Returns the text to show as given (null stays null). */
    public static CharSequence prepareText(CharSequence text) {
        return text;
    }
}
