/*
 * Shared waterfall logic for one ad format. loadAll requests every id in adUnitIds, the subclass's
 * loadAd starts each load, and the load callbacks store each finished ad in cache under its unit
 * id. getOrCreateAd then hands out the first non-null cached ad through showAd, or falls back to
 * createAd when none is ready.
 */
package app.ads;

import tasks.WaterfallAdCallback;

import android.app.Activity;

import app.timer.ui.RatingPromptController;

import controller.AdmobController;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AdProvider {

    /**
     * If this is null or empty, loadAll does nothing; otherwise ids are requested in list order.
     */
    public List adUnitIds;
    public final LinkedHashMap cache = new LinkedHashMap();
    public final AdmobAdapter admobAdapter;

    public AdProvider(AdmobAdapter admobAdapter) {
        this.admobAdapter = admobAdapter;
    }

    public final void loadAll(Activity activity) {
        List adUnitIds = this.adUnitIds;
        if (adUnitIds != null) {
            if (adUnitIds.size() >= 1) {
                int count = adUnitIds.size();
                for (int i = 0; i < count; i++) {
                    requestAd(activity, (String) adUnitIds.get(i));
                }
            }
        }
    }

    public final void requestAd(Activity activity, String adUnitId) {
        // Drop an already cached ad for this unit before loading a new one
        if (cache.containsKey(adUnitId)) {
            // Storing null keeps the key's place in the LinkedHashMap order, and getOrCreateAd
            // skips the entry until the new load stores an ad.
            cache.put(adUnitId, null);
        }
        // The callback carries this provider and the unit id, so the load listeners know which
        // cache entry to fill.
        WaterfallAdCallback callback = new WaterfallAdCallback(12, this, adUnitId);
        loadAd(activity, adUnitId, callback);
    }

    public final void reportEvent(int eventType) {
        AdmobController controller = (AdmobController) admobAdapter;
        // Event 1, sent on banner impressions, sets ratingEnabled when a prompt controller exists.
        // Other events, such as 2 from interstitials, only go through the cast, which needs the
        // adapter to be an AdmobController.
        if (eventType == 1) {
            RatingPromptController promptController = controller.ratingHolder.promptController;
            if (promptController != null) {
                promptController.activity.ratingEnabled = true;
            }
        } else {
            controller.getClass();
        }
    }

    /**
     * With cache {a=null, b=adB} the loop skips a and returns showAd(activity, "b", adB); an empty
     * or all-null cache returns createAd(activity).
     */
    public final Object getOrCreateAd(Activity activity) {
        Object result = null;

        Iterator iterator = cache.entrySet().iterator();

        // Show the first loaded ad, otherwise fall back to creating one
        while (true) {
            if (!iterator.hasNext()) {
                result = createAd(activity);
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            String adUnitId = (String) entry.getKey();
            Object adObj = entry.getValue();

            if (adObj != null) {
                result = showAd(activity, adUnitId, adObj);
                break;
            }
        }
        return result;
    }

    public abstract void loadAd(Activity activity, String adId, WaterfallAdCallback waterfallCallback);

    public abstract Object createAd(Activity activity);

    public abstract Object showAd(Activity activity, String adUnitId, Object ad);
}
