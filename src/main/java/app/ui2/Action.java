/*
 * A single operation with no arguments and no result, run through execute().
 */
package app.ui2;

public interface Action {
    void execute();
}
