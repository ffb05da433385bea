// Stand-in for Firebase Remote Config settings and their builder (same class): the minimum
// interval between fetches.
package config;

public final class ConfigSettings {
    public long minimumFetchIntervalSeconds;

    public ConfigSettings() {
    }

    public ConfigSettings(ConfigSettings builder) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }
}
