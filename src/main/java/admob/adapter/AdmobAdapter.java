/*
 * Runs one-time ad setup. fetchWaterfallConfig sets Remote Config defaults for the banner and
 * interstitial waterfall ids and starts a fetch through the fetch handler's task chain. It then
 * hands the outcome to ConfigFetchCallback, which fills both providers and moves on to consent and
 * Mobile Ads start-up. parseJsonIds and parseIdList turn a JSON array string into a list of ad
 * unit ids, falling back to the defaults when the remote value yields none. The adapter holds the
 * state the later callbacks read: both providers, the app open loader and a queue of actions run
 * when initialization completes.
 */
package admob.adapter;

import callbacks.AdLoadCallback;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import continuations.FetchContinuation;

import core.AppRegistry;

import executors.DefaultExecutor;

import fetch.ConfigFetchHandler;
import fetch.ConfigMetadata;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

import network.Preconditions;

import org.json.JSONArray;

import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigCallable;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.RemoteConfigContinuation;

public final class AdmobAdapter extends Preconditions {
    /**
     * Created on the first fetchWaterfallConfig call; InitCompleteListener checks it for null
     * before use, so it stays null until then.
     */
    public AppOpenLoader interstitialHandler;
    /**
     * Set true before any other setup work, so a second fetchWaterfallConfig call returns at once;
     * nothing here resets it.
     */
    public boolean initialized;
    public final BannerProvider bannerProvider;
    public final InterstitialProvider interstitialProvider;
    /**
     * Holds Runnables that InitCompleteListener pops and runs once initialization completes.
     */
    public final ArrayDeque pendingActions;

    /**
     * Keeps each array element whose string form is non-empty and not the text "null". A null or
     * empty s gives an empty list, and malformed JSON is logged and also gives an empty list. For
     * example, ["a", null, ""] yields [a].
     */
    public static ArrayList<String> parseJsonIds(final String s) {
        final ArrayList<String> list = new ArrayList<String>();
        try {
            if (s != null && s.length() != 0) {
                final JSONArray jsonArray = new JSONArray(s);
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final String optString = jsonArray.optString(i);
                    // optString renders a JSON null element as "null", so this check drops the
                    // single-null arrays written as defaults.
                    if (optString != null && optString.length() != 0 && !"null".equals(optString)) {
                        list.add(optString);
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    // Falls back to the default JSON in o when the remote value gives no ids
    public static ArrayList<String> parseIdList(final Object o, final String s) {
        final ArrayList<String> list = new ArrayList<String>();
        try {
            // A null s throws NullPointerException here. The catch logs it and the finally block
            // still applies the fallback.
            if (s.length() != 0) {
                list.addAll(parseJsonIds(s));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // Only an empty remote list triggers the fallback, and only when o is a String. For
            // example, remote "[]" with default ["id1"] yields [id1].
            if (list.size() < 1 && o instanceof String) {
                list.addAll(parseJsonIds((String)o));
            }
        }
        return list;
    }

    /**
     * activity and onDone are only carried through to ConfigFetchCallback. substringEmojiMatcher
     * supplies just its text, as the default interstitial id.
     */
    public final void fetchWaterfallConfig(final Activity activity, final AdLoadCallback onDone, final SubstringEmojiMatcher substringEmojiMatcher) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.interstitialHandler = new AppOpenLoader();
        final RemoteConfig remoteConfig = ((RemoteConfigComponent) AppRegistry.getInstance().get(RemoteConfigComponent.class)).getDefault();
        final ConfigSettings settingsBuilder = new ConfigSettings();
        // Sets a minimum of 3600 seconds between fetches. The settings task runs on the Remote
        // Config executor and is not awaited.
        settingsBuilder.minimumFetchInterval = 3600L;
        final ConfigSettings settings = new ConfigSettings(settingsBuilder);
        final RemoteConfigCallable settingsTask = new RemoteConfigCallable(0, remoteConfig, settings);
        final Executor executor = remoteConfig.executor;
        Tasks.call(executor, settingsTask);
        // Default waterfall ids: none for banners, the given id for interstitials
        final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // A single null element serializes as [null], which parseJsonIds filters out, so banners
        // get no default id.
        final String[] array2 = { null };
        final JSONArray jsonArray = new JSONArray();
        jsonArray.put((Object)array2[0]);
        map.put("waterfallBannerIds", jsonArray.toString());
        // If text is null this also becomes [null], leaving no default interstitial id.
        final String[] array = { substringEmojiMatcher.text };
        final JSONArray jsonArray2 = new JSONArray();
        jsonArray2.put((Object)array[0]);
        map.put("waterfallInterstitialIds", jsonArray2.toString());
        // Defaults are set before the fetch starts, so ConfigFetchCallback can fall back to the
        // same map it receives.
        remoteConfig.setDefaults(map);
        final ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        final long i = ConfigFetchHandler.defaultMinimumFetchInterval;
        final ConfigMetadata metadata = fetchHandler.metadata;
        // Uses the interval stored in the metadata preferences, or the handler's default when none
        // was saved.
        final long n = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", i);
        // The headers are copied so that adding the fetch-type header leaves the handler's own map
        // unchanged.
        final HashMap headers = new HashMap(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        final Task cachedConfig = fetchHandler.configCache.get();
        final FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, n, headers);
        // The chain reads the cached config, runs FetchContinuation on the fetch executor, then
        // the o_2 step, then RemoteConfigContinuation. Each onSuccessTask step is skipped once an
        // earlier step fails.
        final Task continueWithTask = cachedConfig.continueWithTask(fetchHandler.fetchExecutor, fetchContinuation);
        final com.applovin.impl.adview.o_2 o_2 = new com.applovin.impl.adview.o_2(22);
        final Task onSuccessTask = continueWithTask.onSuccessTask(DefaultExecutor.INSTANCE, o_2);
        final RemoteConfigContinuation remoteConfigContinuation = new RemoteConfigContinuation(remoteConfig);
        final Task onSuccessTask2 = onSuccessTask.onSuccessTask(executor, remoteConfigContinuation);
        final ConfigFetchCallback configFetchCallback = new ConfigFetchCallback(this, remoteConfig, map, activity, onDone);
        // A complete listener fires on both success and failure, so the ids are parsed and the
        // consent flow starts in either case.
        onSuccessTask2.addOnCompleteListener(configFetchCallback);
    }

    public AdmobAdapter() {
        this.initialized = false;
        this.bannerProvider = new BannerProvider(this);
        this.interstitialProvider = new InterstitialProvider(this);
        this.pendingActions = new ArrayDeque();
    }
}
