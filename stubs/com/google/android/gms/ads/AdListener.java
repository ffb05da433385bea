// Stand-in for the Google Mobile Ads SDK's AdListener: banner events, all doing nothing by default.
package com.google.android.gms.ads;

/**
 * Lacks onAdOpened and onAdClosed, which the SDK's AdListener also has.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
