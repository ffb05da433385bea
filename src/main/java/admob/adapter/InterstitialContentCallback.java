/*
 * Follows one interstitial while it is shown. Once the ad is on screen it asks the provider to
 * remove the entry for its placement key; a failure to show is only logged.
 */
package admob.adapter;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ui.BaseActivity;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialProvider provider;
    public final String placementId;
    public final Activity activity;

    /**
     * Takes a BaseActivity, so InterstitialProvider casts its activity to that type before
     * building this callback.
     */
    public InterstitialContentCallback(final InterstitialProvider provider, final BaseActivity baseActivity, final String s) {
        this.provider = provider;
        this.activity = baseActivity;
        this.placementId = s;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("AdmobWaterfallProvider", "Unable to show interstitial ad: " + adError);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Removal is tied to the ad appearing, not to its dismissal.
        this.provider.removeForKey(this.activity, this.placementId);
    }

}
