/*
 * InitCompleteListener calls loadAppOpenAd after initialization; the method creates an
 * AppOpenLoadCallback.
 */
package admob.adapter;

import android.app.Activity;

public final class AppOpenLoader {
    public final void loadAppOpenAd(Activity activity) {
        new AppOpenLoadCallback();
    }
}
