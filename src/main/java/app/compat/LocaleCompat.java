package app.compat;

import android.app.ActivityOptions;
import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class LocaleCompat {
  /**
   * obj must be a LocaleManager, which exists from API 33, or the cast throws.
   */
  public static LocaleList getApplicationLocales2(Object obj) {
    return ((LocaleManager)obj).getApplicationLocales();
  }

    public static void setBackgroundActivityLaunchAllowed(ActivityOptions activityOptions, boolean z) {
        activityOptions.setPendingIntentBackgroundActivityLaunchAllowed(z);
    }
}
