// Stand-in for a Google Analytics measurement internal: the measurement log; its verbose channel
// writes to the platform log.
package measurement;

import android.util.Log;

public final class MeasurementLog {
    public final Channel verbose = new Channel();

    /** One log level. */
    public static final class Channel {
        public void logMessage(String message) {
            Log.v("Measurement", message);
        }

        public void logValue(String message, Object value) {
            Log.v("Measurement", message + ": " + value);
        }
    }
}
