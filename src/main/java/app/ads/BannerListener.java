/*
 * Listener that BannerProvider.loadAd attaches to each waterfall banner. A successful load stores
 * the AdView in the cache of the provider held by the waterfall callback, under that callback's
 * unit id, where getOrCreateAd can find it. Impressions report event 1.
 */
package app.ads;

import tasks.WaterfallAdCallback;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerListener extends AdListener {

    public final BannerProvider provider;
    public final WaterfallAdCallback waterfallCallback;
    public final AdView adView;

    public BannerListener(BannerProvider bannerProvider, WaterfallAdCallback waterfallAdCallback, AdView adView) {
        this.provider = bannerProvider;
        this.waterfallCallback = waterfallAdCallback;
        this.adView = adView;
    }

    public final void onAdClicked() {
        super.onAdClicked();
        provider.admobAdapter.getClass();
    }

    /**
     * A failed load writes nothing, so the unit stays absent or null in the cache and
     * getOrCreateAd passes over it.
     */
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        Log.e("AdmobWaterfallProvider", "Unable to load banner ad: " + error);
    }

    public final void onAdImpression() {
        super.onAdImpression();
        provider.reportEvent(1);
    }

    public final void onAdLoaded() {
        super.onAdLoaded();
        AdProvider provider = (AdProvider) waterfallCallback.provider;
        String adUnitId = (String) waterfallCallback.adUnitId;
        provider.cache.put(adUnitId, adView);
    }
}
