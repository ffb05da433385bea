// Stand-in for a Firebase Crashlytics internal: the task that writes one breadcrumb (time relative
// to the core's start, message). The stand-in keeps no breadcrumb log, so running it does nothing.
package crash;

public final class BreadcrumbTask implements Runnable {
    private final CrashCore core;
    private final long elapsedMillis;
    private final String message;
    private final int kind;

    public BreadcrumbTask(CrashCore core, long elapsedMillis, String message, int kind) {
        this.core = core;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
