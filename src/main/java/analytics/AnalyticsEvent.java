/*
 * Immutable value that holds one analytics event: its name, its parameter wrapper, its origin and
 * a caller-supplied timestamp in milliseconds, all set once in the constructor.
 */
package analytics;

/**
 * An analytics event: its name, parameters, origin and time (ms). AdManager kind 1 converts to
 * and from it.
 */
public final class AnalyticsEvent {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public AnalyticsEvent(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
