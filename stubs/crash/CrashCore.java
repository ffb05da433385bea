// Stand-in for a Firebase Crashlytics internal: the crash core, with its start time in wall-clock
// milliseconds and its workers.
package crash;

public final class CrashCore {
    public final long startTime;
    public final CrashWorkers workers;

    public CrashCore(long startTime, CrashWorkers workers) {
        this.startTime = startTime;
        this.workers = workers;
    }
}
