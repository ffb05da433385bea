// Stand-in for a Firebase Crashlytics internal: takes the breadcrumb sink to send events to.
package crash.breadcrumbs;

import crash.BreadcrumbSink;

public interface BreadcrumbRegistrar {
    void registerHandler(BreadcrumbSink sink);
}
