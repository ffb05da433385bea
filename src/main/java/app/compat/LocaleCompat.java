package app.compat;

import android.app.ActivityOptions;
import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class LocaleCompat {
  /**
   * localeManager must be a LocaleManager, which exists from API 33, or the cast throws.
   */
  public static LocaleList getApplicationLocales(Object localeManager) {
    return ((LocaleManager)localeManager).getApplicationLocales();
  }

    public static void setBackgroundActivityLaunchAllowed(ActivityOptions activityOptions, boolean allowed) {
        activityOptions.setPendingIntentBackgroundActivityLaunchAllowed(allowed);
    }
}
