// Stand-in for the Google Play services Task: completes once with a result or an exception;
// listeners and continuations added before completion run when it completes, later ones at once.
// Listeners without an executor run on the completing thread.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // A failed task throws a plain RuntimeException here; Play services throws
                // RuntimeExecutionException, a subclass, with the same cause.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // The listener runs on the thread that completes the task, or at once if it is already
        // complete; Play services runs it on the main thread.
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                follow(continuation.then(this), next);
            } catch (Exception e) {
                next.trySetException(e);
            }
        }));
        return next.getTask();
    }

    /** A failed task skips the continuation and passes its exception on. */
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenComplete(() -> {
            if (!isSuccessful()) {
                next.trySetException(getException());
                return;
            }
            executor.execute(() -> {
                try {
                    follow(continuation.then(getResult()), next);
                } catch (Exception e) {
                    next.trySetException(e);
                }
            });
        });
        return next.getTask();
    }

    private static <R> void follow(Task<R> task, TaskCompletionSource<R> next) {
        if (task == null) {
            next.trySetException(new NullPointerException("Continuation returned null"));
            return;
        }
        task.whenComplete(() -> {
            if (task.isSuccessful()) {
                next.trySetResult(task.getResult());
            } else {
                next.trySetException(task.getException());
            }
        });
    }

    private void whenComplete(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    boolean complete(TResult value, Exception error) {
        List<Runnable> actions;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }
}
