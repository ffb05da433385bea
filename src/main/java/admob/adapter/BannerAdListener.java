/*
 * Listens to one banner AdView's events. A successful load stores the view in the provider's cache
 * under the TaskContinuation's payload key; a failed load is only logged.
 */
package admob.adapter;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.LinkedHashMap;

public final class BannerAdListener extends AdListener {
    public final BannerProvider provider;
    public final TaskContinuation listener;
    public final AdView adView;

    public BannerAdListener(final BannerProvider provider, final TaskContinuation listener, final AdView adView) {
        this.provider = provider;
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Nothing is stored on failure, so the cache entry for this key keeps its previous value.
        Log.e("AdmobWaterfallProvider", "Unable to load banner ad: " + loadAdError);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // target is read as the owning AbstractEntryStore and payload as the String key. The view
        // replaces whatever that key held, such as the null that ConfigFetchCallback seeded.
        final TaskContinuation listener = this.listener;
        ((LinkedHashMap)((AbstractEntryStore)listener.target).cache).put((String)listener.payload, this.adView);
    }
}
