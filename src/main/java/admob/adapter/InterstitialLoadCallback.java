/*
 * On a successful interstitial load, stores the ad in the provider's cache under the
 * TaskContinuation's payload key. A failed load is only logged and leaves the entry as it was.
 */
package admob.adapter;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.LinkedHashMap;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final TaskContinuation listener;

    public InterstitialLoadCallback(final TaskContinuation listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // target is read as the owning AbstractEntryStore and payload as the String key, the same
        // pairing BannerAdListener uses.
        final TaskContinuation listener = this.listener;
        ((LinkedHashMap) ((AbstractEntryStore) listener.target).cache).put((String) listener.payload, interstitialAd);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("AdmobWaterfallProvider", "Failed to load interstitial ad: " + loadAdError);
    }
}
