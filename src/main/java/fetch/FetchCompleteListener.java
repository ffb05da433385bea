/*
 * Runs once AdmobAdapter.fetchRemoteConfig's task completes, whatever its outcome. onComplete
 * fills the banner and interstitial providers' unit id lists and caches from the remote config and
 * the defaults map, then starts the User Messaging Platform consent update. The controller,
 * activity and ConsentHandler held here are passed on to the two consent listeners, which carry
 * the flow from there.
 */
package fetch;

import android.app.Activity;

import app.ads.AdProvider;
import app.ads.AdmobAdapter;
import app.ads.ConsentErrorListener;
import app.ads.ConsentLoadedListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import config.RemoteConfig;

import consent.ConsentHandler;

import controller.AdmobController;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's end of AdmobAdapter.fetchRemoteConfig. Fetched or not, it reads the two waterfalls
 * (remote value, else the default) into the providers, then asks for consent; the consent flow
 * ends in MobileAds.initialize.
 */
public final class FetchCompleteListener implements OnCompleteListener {
    public final AdmobController controller;
    public final RemoteConfig config;
    /**
     * Default values keyed by the same config keys that setWaterfall reads, such as
     * waterfallBannerIds.
     */
    public final LinkedHashMap defaults;
    public final Activity activity;
    public final ConsentHandler consentHandler;

    public FetchCompleteListener(AdmobController controller, RemoteConfig config, LinkedHashMap defaults, Activity activity, ConsentHandler consentHandler) {
        this.controller = controller;
        this.config = config;
        this.defaults = defaults;
        this.activity = activity;
        this.consentHandler = consentHandler;
    }

    @Override
    public void onComplete(Task task) {
        // Task success is never checked, so a failed fetch still reaches this point. A throwing
        // parse or provider is only logged, and the consent request below runs anyway.
        try {
            setWaterfall(controller.bannerProvider, "waterfallBannerIds");
            setWaterfall(controller.interstitialProvider, "waterfallInterstitialIds");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
        // Built with no options set.
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
        info.requestConsentInfoUpdate(activity, parameters,
                new ConsentLoadedListener(consentHandler, activity, info, controller),
                new ConsentErrorListener(controller, activity, consentHandler));
    }

    /** Each id gets an empty cache slot in list order, so the list order is the waterfall order. */
    private void setWaterfall(AdProvider provider, String key) {
        // The map's default and the remote string are passed together, and
        // parseStringListOrFallback decides which one the list comes from. adUnitIds is replaced
        // as a whole.
        List ids = AdmobAdapter.parseStringListOrFallback(defaults.get(key), config.getString(key));
        provider.adUnitIds = ids;
        for (Object id : ids) {
            // Map.put replaces any ad already held under the same id with null. A duplicate id
            // leaves a single cache entry, while adUnitIds keeps both copies.
            provider.cache.put(id, null);
        }
    }
}
