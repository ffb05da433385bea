// Stand-in for the Firebase Remote Config metadata storage: the preferences it keeps settings in.
package fetch;

import android.content.SharedPreferences;

public final class ConfigStorage {
    public final SharedPreferences prefs;

    public ConfigStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
