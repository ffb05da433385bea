// Stand-in for a Google Analytics measurement internal: the session tracker of a runtime, with its
// prefs, log and event front end. The thread and state checks always pass.
package measurement;

public final class SessionTracker {
    public final MeasurementRuntime runtime;
    private final MeasurementPrefs prefs = new MeasurementPrefs();
    private final MeasurementLog log = new MeasurementLog();
    private final EventFrontend frontend;

    public SessionTracker(MeasurementRuntime runtime) {
        this.runtime = runtime;
        this.frontend = new EventFrontend(runtime);
    }

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public MeasurementPrefs prefs() {
        return prefs;
    }

    public MeasurementLog log() {
        return log;
    }

    public EventFrontend frontend() {
        return frontend;
    }
}
