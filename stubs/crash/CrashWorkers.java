// Stand-in for a Firebase Crashlytics internal: the crash core's workers.
package crash;

public final class CrashWorkers {
    public final CrashWorker commonWorker;

    public CrashWorkers(CrashWorker commonWorker) {
        this.commonWorker = commonWorker;
    }
}
