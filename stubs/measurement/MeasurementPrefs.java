// Stand-in for a Google Analytics measurement internal: the stored session values, kept in memory.
// Sessions never expire in the stand-in.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementPrefs {
    public final AtomicBoolean needsNewSession = new AtomicBoolean();
    public final AtomicLong lastActivityTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> featureRollouts = new AtomicReference<>();

    public boolean isSessionExpired(long timeMillis) {
        return false;
    }
}
