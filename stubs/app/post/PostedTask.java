// Stand-in for a Google Play services internal task posted to the API manager's handler. Kind 29
// hands a connection status to the ServiceConnector's handleTask.
package app.post;

import app.status.ConnectionStatus;
import app.timer.service.ServiceConnector;

public final class PostedTask implements Runnable {
    private final int kind;
    private final Object target;
    private final Object arg;
    private final boolean flag;

    public PostedTask(int kind, Object target, Object arg, boolean flag) {
        if (kind != 29) {
            throw new IllegalArgumentException("Unknown task kind " + kind);
        }
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public void run() {
        ((ServiceConnector) target).handleTask((ConnectionStatus) arg);
    }
}
