// Stand-in for the Google Play services SuccessContinuation: maps a successful result to the next
// task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
