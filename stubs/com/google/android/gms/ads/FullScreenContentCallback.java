// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: events of a shown
// full-screen ad, all doing nothing by default.
package com.google.android.gms.ads;

/**
 * Lacks onAdDismissedFullScreenContent and onAdImpression, which the SDK's class also declares.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
