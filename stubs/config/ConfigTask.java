// Stand-in for the Firebase Remote Config task that applies settings (kind 0): it stores the
// minimum fetch interval where the fetcher's storage keeps it.
package config;

import java.util.concurrent.Callable;

public final class ConfigTask implements Callable<Void> {
    private final RemoteConfig config;
    private final ConfigSettings settings;

    public ConfigTask(int kind, RemoteConfig config, ConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.configFetcher.storage.prefs.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds)
                .apply();
        return null;
    }
}
