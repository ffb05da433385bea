// Stand-in for the Firebase Remote Config cache client read before a fetch: nothing is cached, so
// it completes at once with null.
package fetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchClient {
    public Task<Object> fetchAsync() {
        return Tasks.forResult(null);
    }
}
