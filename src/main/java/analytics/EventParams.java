/*
 * Wraps a Bundle of event parameters and hands out copies of it. Adding or removing keys in a
 * returned bundle leaves the stored one unchanged.
 */
package analytics;

import android.os.Bundle;

/**
 * The parameters of an AnalyticsEvent.
 */
public final class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /** A copy, so changes to it leave the event alone. */
    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}
