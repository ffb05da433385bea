// Stand-in for androidx core's window insets wrapper.
package viewsupport;

public final class WindowInsetsWrapper {
    public final WindowInsetsImpl impl;

    public WindowInsetsWrapper(WindowInsetsImpl impl) {
        this.impl = impl;
    }
}
