// Stand-in for a Firebase Crashlytics internal: holds the crash controller for a startup task.
package app.support;

public final class ControllerHolder {
    public final Object controller;

    public ControllerHolder(Object controller) {
        this.controller = controller;
    }
}
