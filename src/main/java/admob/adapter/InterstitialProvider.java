/*
 * Interstitial side of the waterfall. scheduleRemoval starts a load for one ad unit id with a
 * default request, and showInterstitial attaches a content callback and shows an already loaded
 * ad.
 */
package admob.adapter;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ui.BaseActivity;

public final class InterstitialProvider extends AbstractEntryStore
{
    @Override
    public final void scheduleRemoval(final Activity activity, final String s, final TaskContinuation taskContinuation) {
        // The load result arrives only through InterstitialLoadCallback, which caches the ad on
        // success.
        InterstitialAd.load(activity, s, new AdRequest.Builder().build(), new InterstitialLoadCallback(taskContinuation));
    }

    /**
     * o must be an InterstitialAd and activity a BaseActivity, or the casts throw. TRUE is
     * returned once show is called, not once the ad appears.
     */
    public final Object showInterstitial(final Activity activity, final String s, final Object o) {
        final InterstitialAd interstitialAd = (InterstitialAd)o;
        final InterstitialContentCallback fullScreenContentCallback = new InterstitialContentCallback(this, (BaseActivity)activity, s);
        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
        interstitialAd.show(activity);
        return Boolean.TRUE;
    }

    public InterstitialProvider(final AdmobAdapter admobAdapter) {
        super(admobAdapter);
    }
}
