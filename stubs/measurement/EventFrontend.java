// Stand-in for a Google Analytics measurement internal: the event front end of a runtime. The
// stand-in sends nothing, so logging events and user properties does nothing.
package measurement;

import android.os.Bundle;

public final class EventFrontend {
    public final MeasurementRuntime runtime;

    public EventFrontend(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timeMillis) {
    }

    public void logEvent(String origin, String name, Bundle params, long timeMillis) {
    }

    public void setUserProperty(long timeMillis, Object value, String origin, String name) {
    }
}
