// Stand-in for the Google Mobile Ads SDK's AdView: a plain, empty View. loadAd answers at once by
// telling its listener the banner loaded; the first time a loaded banner is attached to a window
// (shown), the listener gets one impression.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Extends View, whereas the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean impressionDue;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No check that ad size and unit id are set, which the SDK's loadAd requires.
     */
    public void loadAd(AdRequest request) {
        impressionDue = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        if (isAttachedToWindow()) {
            reportImpression();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (impressionDue && adListener != null) {
            impressionDue = false;
            adListener.onAdImpression();
        }
    }
}
