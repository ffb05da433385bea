/*
 * Listener for the banner that BannerProvider.createAd builds on demand. Impressions are reported
 * as event 1, which sets ratingEnabled, and load failures are only logged. Unlike BannerListener,
 * it never stores the view in the cache.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerImpressionListener extends AdListener {

    public final BannerProvider provider;

    public BannerImpressionListener(BannerProvider bannerProvider) {
        this.provider = bannerProvider;
    }

    public final void onAdClicked() {
        super.onAdClicked();
        provider.admobAdapter.getClass();
    }

    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        Log.e("AdmobWaterfallProvider", "Unable to load banner ad: " + error);
    }

    public final void onAdImpression() {
        super.onAdImpression();
        provider.reportEvent(1);
    }
}
