// Stand-in for a Firebase Crashlytics internal: a worker that runs tasks on its executor.
package crash;

import java.util.concurrent.Executor;

public final class CrashWorker {
    public final Executor executor;

    public CrashWorker(Executor executor) {
        this.executor = executor;
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
