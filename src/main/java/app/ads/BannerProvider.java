/*
 * Banner side of the waterfall. loadAd builds an AdView with an anchored adaptive size for the
 * current screen width, attaches a BannerListener that caches it once loaded, and starts the
 * request. createAd is the fallback when no banner is cached: it returns a new view for the last
 * unit id without caching it. showAd hands out a cached view and immediately requests a
 * replacement for its unit.
 */
package app.ads;

import tasks.WaterfallAdCallback;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public final class BannerProvider extends AdProvider {

    public BannerProvider(AdmobAdapter admobAdapter) {
        super(admobAdapter);
    }

    public final void loadAd(Activity activity, String adId, WaterfallAdCallback waterfallCallback) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adId);
        admobAdapter.getClass();
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        float density = metrics.density;
        // Width in dp as an int, for example 720 px at density 2.0 gives 360.
        int widthDp = (int) (width / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
        adView.setAdSize(adSize);
        adView.setAdListener(new BannerListener(this, waterfallCallback, adView));
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    public final Object createAd(Activity activity) {
        List adUnitIds = this.adUnitIds;
        Object result = null;
        if (adUnitIds != null) {
            if (adUnitIds.size() >= 1) {
                // Uses the last id in the list; a null or empty list returns null.
                int lastIndex = adUnitIds.size() - 1;
                String adId = (String) adUnitIds.get(lastIndex);
                AdView adView = new AdView(activity);
                adView.setAdUnitId(adId);
                admobAdapter.getClass();
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                int width = metrics.widthPixels;
                float density = metrics.density;
                int widthDp = (int) (width / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
                adView.setAdSize(adSize);
                adView.setAdListener(new BannerImpressionListener(this));
                AdRequest request = new AdRequest.Builder().build();
                adView.loadAd(request);
                // Returned while its request is still running; its BannerImpressionListener
                // reports impressions but does not cache it.
                result = adView;
            }
        }
        return result;
    }

    public final Object showAd(Activity activity, String adId, Object adObject) {
        AdView adView = (AdView) adObject;
        // requestAd nulls this unit's cache entry and loads a new banner, so a cached view is
        // handed out only once.
        requestAd(activity, adId);
        return adView;
    }
}
