// Stand-in for the Firebase Remote Config component: hands out the default RemoteConfig.
package config;

import android.content.Context;

public final class ConfigComponent {
    private final RemoteConfig defaultConfig;

    public ConfigComponent(Context context) {
        defaultConfig = new RemoteConfig(context);
    }

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
