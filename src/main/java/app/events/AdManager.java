/*
 * Decides when to show an interstitial ad and converts analytics events to and from a field-based
 * form. One constructor holds the application as context for ad display, and the other holds an
 * event's name, origin, parameter bundle and time. maybeShowAd reads the minimum gap from remote
 * config and compares it with the last show time in timestamp. It checks for a purchase and lets
 * an optional dismiss listener intercept. Then it shows the first loaded interstitial, logs the
 * event and records the new time.
 */
package app.events;

import app.ads.AdmobAdapter;
import app.ads.InterstitialProvider;

import callbacks.AdDismissListener;

import analytics.AnalyticsEvent;
import analytics.AnalyticsHolder;
import analytics.EventParams;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;

import compat.CompatActivity;

import java.util.Map;
import java.util.Set;

import config.RemoteConfig;

public final class AdManager {
    /**
     * 0 for the application-backed form and 1 for the event form; only toString reads it.
     */
    public final int kind;

    /**
     * In the event form this holds the event name; maybeShowAd instead casts it to AdmobAdapter
     * and returns early while it is null.
     */
    public Object name;
    /**
     * Event origin in the event form; maybeShowAd casts it to an optional AdDismissListener.
     */
    public Object origin;
    public final Object context;
    /**
     * Last ad show time in milliseconds for the application form, or event time for the event
     * form; 0 means no ad has been shown, so the gap check is skipped.
     */
    public long timestamp;

    public AdManager(BoxingTimerApplication app) {
        kind = 0;
        context = app;
    }

    public AdManager(String name, String origin, Bundle bundle, long timestamp) {
        kind = 1;
        this.name = name;
        this.origin = origin;
        context = bundle;
        this.timestamp = timestamp;
    }

    public static AdManager fromEvent(AnalyticsEvent event) {
        // The parameters become a Bundle so that context can hold them; toEvent wraps them back
        // into EventParams.
        Bundle bundle = event.params.toBundle();
        return new AdManager(
                event.name,
                event.origin,
                bundle,
                event.timestamp
        );
    }

    public void maybeShowAd(CompatActivity activity, String interactionType) {
        BoxingTimerApplication app = (BoxingTimerApplication) context;
        RemoteConfig remote = (RemoteConfig) app.cache.target;
        // The gap is in seconds: with 60 and a last show 30 s ago, 30000 < 60000, so the method
        // logs and returns.
        int timeBetweenAdsSeconds = (int) remote.getLong("time_between_ads");

        if (timestamp > 0 && System.currentTimeMillis() - timestamp < timeBetweenAdsSeconds * 1000L) {
            Log.i("BoxingTimer", "No ad shown - time between ads is less than " + timeBetweenAdsSeconds + " seconds");
            return;
        }

        try {
            // Ads stay enabled only while the billing manager has no last purchase.
            boolean adsEnabled = !((Purchase) app.billingManager.lastPurchase != null);

            AdDismissListener dismissListener = (AdDismissListener) origin;
            // A listener that returns true from interceptAd suppresses the ad, but timestamp is
            // still updated below.
            if ((dismissListener == null || !dismissListener.interceptAd(interactionType, adsEnabled)) && adsEnabled) {
                if (name == null) {
                    // Returning here skips the timestamp update, so the next call rechecks without
                    // a gap.
                    return;
                }

                AdmobAdapter admob = (AdmobAdapter) name;

                InterstitialProvider interstitialProvider = admob.interstitialProvider;

                // Show the first cached interstitial that has been loaded
                for (Map.Entry entry : (Set<Map.Entry>) interstitialProvider.cache.entrySet()) {
                    String unitId = (String) entry.getKey();
                    Object interstitial = entry.getValue();
                    if (interstitial != null) {
                        interstitialProvider.showAd(activity, unitId, interstitial);
                        break;
                    }
                }

                Bundle eventBundle = new Bundle();
                eventBundle.putString("source", interactionType);
                // The tracker is looked up through the activity's application, so a null activity
                // skips the event.
                AnalyticsHolder tracker = activity == null ? null : ((BoxingTimerApplication) activity.getApplicationContext()).analyticsTracker;
                if (tracker != null) {
                    ((FirebaseAnalytics) tracker.analytics).a.zza("ShowInterest", eventBundle);
                }
            }

            // Reached whenever no exception occurs and name was set, including when the ad was
            // intercepted, disabled or none was loaded, which restarts the gap.
            timestamp = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AnalyticsEvent toEvent() {
        // Copies the stored bundle so that the returned event's parameters and this object do not
        // share one Bundle.
        Bundle bundle = new Bundle((Bundle) context);
        EventParams params = new EventParams(bundle);

        String origin = (String) this.origin;
        String name = (String) this.name;

        return new AnalyticsEvent(name, params, origin, timestamp);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                String params = String.valueOf((Bundle) context);
                // Only the event form gets this readable layout; the application form falls back
                // to the default identity string.
                return "origin=" + (String) origin + ",name=" + (String) name + ",params=" + params;
            default:
                return super.toString();
        }
    }
}
