/*
 * Banner side of the waterfall. For one ad unit id it builds an anchored adaptive AdView sized to
 * the screen width, attaches a BannerAdListener and starts a load with a default request.
 */
package admob.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerProvider extends AbstractEntryStore
{
    @Override
    public final void scheduleRemoval(final Activity activity, final String s, final TaskContinuation taskContinuation) {
        // The new view is not kept here; only the listener holds it, and it caches the view when
        // loading succeeds.
        final AdView bannerView = this.createBannerView(activity, s);
        bannerView.setAdListener(new BannerAdListener(this, taskContinuation, bannerView));
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    public final AdView createBannerView(final Activity activity, final String s) {
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(s);
        final Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Converts width from pixels to density-independent units, truncating. For example, 1080
        // px at density 2.625 gives 411.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)(displayMetrics.widthPixels / displayMetrics.density)));
        return adView;
    }

    public BannerProvider(final AdmobAdapter admobAdapter) {
        super(admobAdapter);
    }
}
