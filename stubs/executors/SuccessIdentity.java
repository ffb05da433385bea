// Stand-in for the Firebase direct executor: runs work at once on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class SuccessIdentity implements Executor {
    public static final SuccessIdentity INSTANCE = new SuccessIdentity();

    private SuccessIdentity() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
