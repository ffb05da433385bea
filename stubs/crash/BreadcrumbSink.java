// Stand-in for a Firebase Crashlytics internal: the receiver of analytics breadcrumbs, tied to its
// crash core.
package crash;

public final class BreadcrumbSink {
    public final CrashCore core;

    public BreadcrumbSink(CrashCore core) {
        this.core = core;
    }
}
