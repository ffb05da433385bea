// Stand-in for the Firebase app registry (the default app and its components). It must be
// initialized with the application context before getInstance; its only component is the remote
// config component.
package core;

import android.content.Context;

import config.ConfigComponent;

import java.util.HashMap;
import java.util.Map;

public final class AppRegistry {
    private static AppRegistry instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppRegistry(Context context) {
        components.put(ConfigComponent.class, new ConfigComponent(context));
    }

    public static synchronized AppRegistry initializeApp(Context context) {
        // A repeat call replaces the registry; Firebase's initializeApp(Context) returns the
        // existing default app instead.
        instance = new AppRegistry(context.getApplicationContext());
        return instance;
    }

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppRegistry.initializeApp(context) was not called");
        }
        return instance;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
