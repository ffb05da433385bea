/*
 * Hands each row value to app.util.TimeFormatter.format and returns that text unchanged; kind is
 * stored but not read here.
 */
package formatters;

import settings.ValueFormatter;

/**
 * Row values in seconds shown as m:ss.
 */
public final class TimeFormatter implements ValueFormatter {
    public final int kind;

    public TimeFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String format(int value) {
        return app.util.TimeFormatter.format(value);
    }
}
