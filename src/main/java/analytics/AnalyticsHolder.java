/*
 * Wraps the analytics client object, typed Object, so it can be shared from the application; the
 * class adds no behaviour of its own.
 */
package analytics;

/**
 * The analytics client the app logs its events to (a FirebaseAnalytics).
 */
public final class AnalyticsHolder {
    public final Object analytics;

    public AnalyticsHolder(Object analytics) {
        this.analytics = analytics;
    }
}
