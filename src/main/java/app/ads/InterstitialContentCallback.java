/*
 * Full-screen callback that InterstitialProvider.showAd sets for one unit. When the ad is shown,
 * it requests a replacement for the same unit and reports event 2; a failure to show is only
 * logged.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {

    public final InterstitialProvider provider;
    public final Activity activity;
    public final String adUnitId;

    public InterstitialContentCallback(InterstitialProvider interstitialProvider, Activity activity, String adUnitId) {
        this.provider = interstitialProvider;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public final void onAdClicked() {
        super.onAdClicked();
        provider.admobAdapter.getClass();
    }

    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        Log.e("AdmobWaterfallProvider", "Unable to show interstitial ad: " + error);
    }

    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // requestAd nulls this unit's cache entry first, so the shown ad is not handed out again.
        // If showing fails, this step never runs and the ad stays cached.
        provider.requestAd(activity, adUnitId);
        provider.reportEvent(2);
    }
}
