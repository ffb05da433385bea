/*
 * Forwards a background activity start mode to the given ActivityOptions, which applies it when a
 * pending intent is sent.
 */
package app.compat;

import android.app.ActivityOptions;

public abstract class ActivityStartModeHelper {
    public static void setBackgroundActivityStartMode(ActivityOptions activityOptions, int mode) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
    }
}
