// Stand-in for the Google Mobile Ads SDK's AppOpenAd: only its load callback type is used (created,
// never handed to a load).
package com.google.android.gms.ads.appopen;

public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
    }
}
