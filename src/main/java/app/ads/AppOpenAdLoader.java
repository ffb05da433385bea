/*
 * showAppOpenAd, called after SDK initialization, only constructs an AppOpenLoadCallback.
 */
package app.ads;

import android.app.Activity;

public final class AppOpenAdLoader {

    public final void showAppOpenAd(Activity activity) {
        new AppOpenLoadCallback();
    }
}
