// Stand-in for the Firebase Remote Config activate step after a fetch. Nothing was fetched, so
// nothing new is activated: it completes at once with false.
package config;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    public ActivateContinuation(RemoteConfig config) {
    }

    @Override
    public Task<Boolean> then(Object fetched) {
        return Tasks.forResult(Boolean.FALSE);
    }
}
