// Stand-in for a Firebase Sessions internal handed to a transport as its event transformer, chosen
// by kind; the stand-in transport never calls it.
package app.tasks;

public final class AdDismissListener {
    private final Object target;
    private final int kind;

    public AdDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
