// Stand-in for the AndroidX Preference library's PreferenceManager: holds
// the screen and gives the preferences the app's default shared preferences and their editor.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    /** While raised, edits collect in one shared editor {@link #mEditor} and are not applied. */
    public boolean mNoCommit;
    /** The shared editor used while {@link #mNoCommit} is raised; the fragment applies it. */
    public SharedPreferences.Editor mEditor;
    /** The screen shown by the fragment. */
    public PreferenceScreen mPreferenceScreen;

    private final Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    /** The default shared preferences: {@code <package>_preferences}. */
    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The shared editor while {@link #mNoCommit} is raised, otherwise a fresh one. */
    public SharedPreferences.Editor getEditor() {
        if (!mNoCommit) {
            return getSharedPreferences().edit();
        }
        if (mEditor == null) {
            mEditor = getSharedPreferences().edit();
        }
        return mEditor;
    }

    /** Applies an editor from {@link #getEditor()} unless edits are being collected. */
    public void commit(SharedPreferences.Editor editor) {
        if (!mNoCommit) {
            editor.apply();
        }
    }
}
