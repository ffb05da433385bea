/*
 * Builds the preferences file name from the package name and opens that file in private mode.
 * DialogActionListener and the tests both go through here.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default shared preferences: the file the settings screen writes and the settings read.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static String preferencesName(Context context) {
        // For package p.q the name is p.q_preferences, the name Android's PreferenceManager uses
        // for its default file.
        return context.getPackageName() + "_preferences";
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(preferencesName(context), Context.MODE_PRIVATE);
    }
}
