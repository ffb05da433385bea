/*
 * Interstitial side of the waterfall. loadAd starts an InterstitialAd load whose callback fills
 * the cache. showAd attaches a content callback before showing, so a replacement is requested once
 * the ad appears. getOrCreateAd therefore returns TRUE when a cached interstitial was shown, and
 * FALSE from createAd when none was ready.
 */
package app.ads;

import tasks.WaterfallAdCallback;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialProvider extends AdProvider {

    public InterstitialProvider(AdmobAdapter admobAdapter) {
        super(admobAdapter);
    }

    public final void loadAd(Activity activity, String adId, WaterfallAdCallback waterfallCallback) {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialLoadCallback callback = new InterstitialLoadCallback(waterfallCallback);
        InterstitialAd.load(activity, adId, request, callback);
    }

    public final Object createAd(Activity activity) {
        return Boolean.FALSE;
    }

    public final Object showAd(Activity activity, String adId, Object adObject) {
        InterstitialAd interstitialAd = (InterstitialAd) adObject;
        InterstitialContentCallback callback = new InterstitialContentCallback(this, activity, adId);
        interstitialAd.setFullScreenContentCallback(callback);
        interstitialAd.show(activity);
        return Boolean.TRUE;
    }
}
