// Stand-in for the Firebase Remote Config fetch step (continues the cache read). There is no
// backend, so the fetch succeeds at once with nothing fetched (null).
package waterfall;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import fetch.ConfigFetcher;

import java.util.Map;

public final class FetchTaskContinuation implements Continuation<Object, Task<Object>> {
    /**
     * The interval and headers are ignored here, so nothing is throttled, unlike the real fetch
     * handler, which enforces the minimum interval.
     */
    public FetchTaskContinuation(ConfigFetcher fetcher, long minimumIntervalSeconds, Map<String, String> headers) {
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        return Tasks.forResult(null);
    }
}
