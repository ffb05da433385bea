// Stand-in for a Firebase Crashlytics internal: the crash controller with its report coordinator,
// background worker and the task completed once cached reports are handled. The stand-in has no
// cached reports, so preparing them does nothing.
package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CrashController {
    public final ReportCoordinator reportCoordinator;
    public final CrashWorker backgroundWorker;
    public final TaskCompletionSource reportsHandled = new TaskCompletionSource();

    public CrashController(ReportCoordinator reportCoordinator, CrashWorker backgroundWorker) {
        this.reportCoordinator = reportCoordinator;
        this.backgroundWorker = backgroundWorker;
    }

    public static void prepareReports(CrashController controller) {
    }
}
