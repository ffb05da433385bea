// Stand-in for the Firebase Remote Config fetch handler: its settings storage, custom headers
// (none), cache client and executor. defaultFetchInterval is 12 hours in seconds.
package fetch;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetcher {
    public static final long defaultFetchInterval = 43200L;

    public final ConfigStorage storage;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final FetchClient fetchClient = new FetchClient();
    public final Executor executor;

    public ConfigFetcher(ConfigStorage storage, Executor executor) {
        this.storage = storage;
        this.executor = executor;
    }
}
