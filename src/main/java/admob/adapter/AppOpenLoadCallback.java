/*
 * App open ad load callback with no overrides, so the base class defaults apply.
 */
package admob.adapter;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {}
