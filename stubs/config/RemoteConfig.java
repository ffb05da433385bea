// Stand-in for Firebase Remote Config: defaults only. Nothing is ever fetched, so getString and
// getLong read the defaults ("" and 0 for a missing key). Each setDefaults call adds its keys to
// the earlier ones (the app sets two groups of defaults on the one instance). Its executor runs
// work at once on the calling thread.
package config;

import android.content.Context;

import fetch.ConfigFetcher;
import fetch.ConfigStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class RemoteConfig {
    public final Executor executor = Runnable::run;
    public final ConfigFetcher configFetcher;
    private final Map<String, Object> defaults = new HashMap<>();

    RemoteConfig(Context context) {
        ConfigStorage storage = new ConfigStorage(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE));
        configFetcher = new ConfigFetcher(storage, executor);
    }

    public synchronized void setDefaults(Map<String, ?> values) {
        defaults.putAll(values);
    }

    public synchronized String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public synchronized long getLong(String key) {
        Object value = defaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value != null) {
            try {
                return Long.parseLong(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }
}
