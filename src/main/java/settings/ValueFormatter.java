/*
 * Implemented by numbers.NumberFormatter and formatters.TimeFormatter to produce row text.
 */
package settings;

/**
 * Turns a row's value into the text it shows.
 */
public interface ValueFormatter {
    String format(int value);
}
