/*
 * App-open load callback that overrides nothing and keeps the SDK's default handlers.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
}
