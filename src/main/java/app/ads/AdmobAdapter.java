/*
 * Drives ad setup. fetchRemoteConfig marks the adapter as loading, registers default banner and
 * interstitial unit lists, and chains fetch and activate tasks whose completion goes to a
 * FetchCompleteListener. The static parsers turn JSON-array strings of that shape into id lists.
 * showBannerAd works only after fetchRemoteConfig has set loading: it sizes the container, then
 * runs a ShowBannerTask at once if initialized is set, or queues it for AdsInitListener to drain.
 */
package app.ads;

import consent.ConsentHandler;
import tasks.ShowBannerTask;
import network.AdapterBase;
import controller.AdmobController;
import executors.SuccessIdentity;
import waterfall.FetchTaskContinuation;
import waterfall.WaterfallIds;
import config.ActivateContinuation;
import config.ConfigSettings;
import core.AppRegistry;
import config.RemoteConfig;
import config.ConfigComponent;
import config.ConfigTask;
import fetch.ConfigFetcher;
import fetch.ConfigStorage;
import fetch.FetchCompleteListener;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import com.applovin.impl.adview.o_2;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;

public abstract class AdmobAdapter extends AdapterBase {

    /**
     * Set once by fetchRemoteConfig and not cleared here, so repeat calls return at once;
     * showBannerAd does nothing while it is false.
     */
    public boolean loading = false;
    public final BannerProvider bannerProvider = new BannerProvider(this);
    public final InterstitialProvider interstitialProvider = new InterstitialProvider(this);
    public boolean initialized = false;
    /**
     * push adds at the front and AdsInitListener pops from the front, so queued banner tasks run
     * newest first.
     */
    public final ArrayDeque pendingTasks = new ArrayDeque();
    public AppOpenAdLoader appOpenAdLoader;

    /**
     * Parses key as a JSON array of strings. If that yields nothing, including a null key whose
     * exception is caught and printed, the fallback is parsed instead, but only when it is a
     * String. For example, key "" with fallback ["a"] gives [a], while key ["b"] ignores the
     * fallback.
     */
    public static ArrayList parseStringListOrFallback(Object fallback, String key) {
        ArrayList result = new ArrayList();
        try {
            boolean empty = key.length() == 0;
            if (!empty) {
                result.addAll(parseJsonStringList(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Use the fallback JSON when nothing could be parsed
            if (result.size() < 1 && fallback instanceof String) {
                result.addAll(parseJsonStringList((String) fallback));
            }
        }
        return result;
    }

    /**
     * Null, empty or malformed input gives an empty list. Entries that read as empty or as the
     * text "null" are dropped, so ["a","","null"] yields [a].
     */
    public static ArrayList parseJsonStringList(String json) {
        ArrayList result = new ArrayList();
        try {
            boolean empty = json == null || json.length() == 0;
            if (!empty) {
                JSONArray arr = new JSONArray(json);
                int len = arr.length();
                for (int i = 0; i < len; i++) {
                    String item = arr.optString(i);
                    boolean invalid = item == null || item.length() == 0;
                    if (!invalid && !"null".equals(item)) {
                        result.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final void fetchRemoteConfig(Activity activity, ConsentHandler consentHandler, WaterfallIds waterfallIds) {
        if (!this.loading) {
            this.loading = true;
            appOpenAdLoader = new AppOpenAdLoader();

            AppRegistry registry = AppRegistry.getInstance();
            ConfigComponent factory = registry.get(ConfigComponent.class);
            RemoteConfig config = factory.getDefault();

            ConfigSettings builder = new ConfigSettings();
            // Minimum fetch interval of 3600 seconds, one hour, applied by the setup task on the
            // config's executor.
            builder.minimumFetchIntervalSeconds = 3600;
            ConfigSettings configSettings = new ConfigSettings(builder);

            config.getClass();
            ConfigTask setupTask = new ConfigTask(0, config, configSettings);
            Executor executor = config.executor;
            Tasks.call(executor, setupTask);

            LinkedHashMap defaults = new LinkedHashMap();

            // Each default is a one-element JSON array string, for example bannerId b1 becomes
            // ["b1"], the shape parseJsonStringList accepts.
            JSONArray bannerJson = new JSONArray();
            bannerJson.put(waterfallIds.bannerId);
            defaults.put("waterfallBannerIds", bannerJson.toString());

            JSONArray interstitialJson = new JSONArray();
            interstitialJson.put(waterfallIds.interstitialId);
            defaults.put("waterfallInterstitialIds", interstitialJson.toString());

            config.setDefaults(defaults);

            ConfigFetcher fetcher = config.configFetcher;
            ConfigStorage storage = fetcher.storage;
            storage.getClass();
            long defaultInterval = ConfigFetcher.defaultFetchInterval;
            // An interval stored in prefs takes precedence over
            // ConfigFetcher.defaultFetchInterval; the value is passed to the fetch continuation.
            long interval = storage.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);

            // Copies the custom headers, so the fetch-type header is added without changing
            // fetcher.customHeaders.
            HashMap headers = new HashMap(fetcher.customHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");

            Task fetchTask = fetcher.fetchClient.fetchAsync();
            FetchTaskContinuation continuation = new FetchTaskContinuation(fetcher, interval, headers);
            Task configTask = fetchTask.continueWithTask(fetcher.executor, continuation);
            SuccessIdentity identity = SuccessIdentity.INSTANCE;
            o_2 mapper = new o_2(21);
            Task mappedTask = configTask.onSuccessTask(identity, mapper);
            // Activation runs on the config's executor only after the fetch and mapping succeed.
            // The listener is called on success and on failure alike.
            Task activateTask = mappedTask.onSuccessTask(executor, new ActivateContinuation(config));
            AdmobController controller = (AdmobController) this;
            FetchCompleteListener listener = new FetchCompleteListener(controller, config, defaults, activity, consentHandler);
            activateTask.addOnCompleteListener(listener);
        }
    }

    public final void showBannerAd(Activity activity, ViewGroup container) {
        if (activity != null) {
            if (this.loading) {
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                int width = metrics.widthPixels;
                float density = metrics.density;
                // Screen width in dp, truncated: 1080 px at density 2.625 gives 411.
                int widthDp = (int) (width / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
                // Reserves full width and the adaptive banner's pixel height before the ad
                // arrives.
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = adSize.getHeightInPixels(activity);

                AdmobController controller = (AdmobController) this;
                ShowBannerTask task = new ShowBannerTask(controller, activity, container, 6);
                // Run now once the SDK is initialized, otherwise queue the task
                if (this.initialized) {
                    // An exception from an immediate run is printed and not rethrown.
                    try {
                        task.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Queued tasks run when AdsInitListener receives initialization completion.
                    pendingTasks.push(task);
                }
            }
        }
    }
}
