// Stand-in for a Google Analytics measurement internal: the runtime with its clock and session
// service. Measurement is off in the stand-in.
package measurement;

import java.time.Clock;

public final class MeasurementRuntime {
    public final Clock clock = Clock.systemUTC();
    private final SessionService sessionService = new SessionService();

    public boolean isEnabled() {
        return false;
    }

    public SessionService sessionService() {
        return sessionService;
    }
}
