/*
 * Shows a row value as its decimal digits: 12 becomes "12" and -5 becomes "-5", with no grouping
 * or padding.
 */
package numbers;

import settings.ValueFormatter;

/**
 * Row values shown as plain numbers.
 */
public final class NumberFormatter implements ValueFormatter {
    public final int kind;

    public NumberFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String format(int value) {
        return String.valueOf(value);
    }
}
