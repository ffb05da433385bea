/*
 * Formats whole seconds as minutes and zero-padded seconds; for example, 65 gives 1:05. Minutes
 * never wrap into hours.
 */
package app.util;

import java.util.Locale;

/**
 * Seconds as m:ss, e.g. 1140 gives 19:00.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(int seconds) {
        // Locale.US keeps ASCII digits whatever the device locale.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatSeconds(int seconds) {
        return format(seconds);
    }
}
