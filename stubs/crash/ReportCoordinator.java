// Stand-in for a Firebase Crashlytics internal: sends stored crash reports. The stand-in stores
// none, so there is nothing to send.
package crash;

import java.util.concurrent.Executor;

public final class ReportCoordinator {
    public void sendReports(Object settings, Executor executor) {
    }
}
