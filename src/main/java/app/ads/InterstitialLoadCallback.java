/*
 * Load callback from InterstitialProvider.loadAd. A loaded interstitial is put into the cache of
 * the waterfall callback's provider under its unit id, where getOrCreateAd will find it. A failure
 * is only logged, leaving the entry null or absent.
 */
package app.ads;

import tasks.WaterfallAdCallback;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final WaterfallAdCallback callback;

    public InterstitialLoadCallback(WaterfallAdCallback waterfallAdCallback) {
        this.callback = waterfallAdCallback;
    }

    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        Log.e("AdmobWaterfallProvider", "Failed to load interstitial ad: " + error);
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AdProvider provider = (AdProvider) callback.provider;
        String adUnitId = (String) callback.adUnitId;
        provider.cache.put(adUnitId, interstitialAd);
    }
}
