// Stand-in for a Firebase Crashlytics internal: a receiver of analytics events.
package crash.analytics;

import android.os.Bundle;

public interface AnalyticsEventSink {
    void onAnalyticsEvent(String name, Bundle params);
}
