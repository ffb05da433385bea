/*
 * Serves two separate callback roles, chosen by which method the task framework calls; the five
 * Object fields mean different things in each. As an OnCompleteListener, it reads the waterfall
 * ids into the banner and interstitial providers and then requests consent info. As a
 * Continuation, it turns the installation id and auth token tasks into a backend fetch. That fetch
 * returns a failed task, the response itself, or a task that first stores the fetched configs in
 * the cache.
 */
package admob.adapter;

import callbacks.AdLoadCallback;
import callbacks.ResultContinuation;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import fetch.ConfigFetchHandler;
import fetch.FetchResponse;

import installations.InstallationToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import remoteconfig.ConfigClientException;
import remoteconfig.ConfigException;
import remoteconfig.RemoteConfig;

public final class ConfigFetchCallback implements OnCompleteListener, Continuation {
    /**
     * The AdmobAdapter in onComplete; the ConfigFetchHandler in then.
     */
    public final Object adapter;
    /**
     * The RemoteConfig in onComplete; the installation id task in then.
     */
    public final Object result;
    /**
     * The default-value map in onComplete; the auth token task in then.
     */
    public final Object params;
    /**
     * The Activity in onComplete; the fetch Date in then.
     */
    public final Object context;
    /**
     * The AdLoadCallback in onComplete; the header map in then.
     */
    public final Object extras;

    public ConfigFetchCallback(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.adapter = obj;
        this.result = obj2;
        this.params = obj3;
        this.context = obj4;
        this.extras = obj5;
    }

    @Override
    public void onComplete(Task task) {
        final RemoteConfig remoteConfig = (RemoteConfig) this.result;
        final LinkedHashMap map = (LinkedHashMap) this.params;
        final AdmobAdapter admobAdapter = (AdmobAdapter) this.adapter;
        try {
            final AbstractEntryStore bannerProvider = admobAdapter.bannerProvider;
            final String bannerConfig = remoteConfig.getString("waterfallBannerIds");
            final ArrayList<String> list = AdmobAdapter.parseIdList(map.get("waterfallBannerIds"), bannerConfig);
            // pendingKeys gets the list in order, and each id is put in the cache with a null
            // value. A duplicate id appears twice in the list but only once in the LinkedHashMap,
            // at its first position.
            bannerProvider.pendingKeys = list;
            for (final String id : list) {
                ((LinkedHashMap) bannerProvider.cache).put(id, null);
            }
            final AbstractEntryStore interstitialProvider = admobAdapter.interstitialProvider;
            final String interstitialConfig = remoteConfig.getString("waterfallInterstitialIds");
            final ArrayList<String> list2 = AdmobAdapter.parseIdList(map.get("waterfallInterstitialIds"), interstitialConfig);
            interstitialProvider.pendingKeys = list2;
            for (final String id : list2) {
                ((LinkedHashMap) interstitialProvider.cache).put(id, null);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final Activity activity = (Activity) this.context;
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // Consent is requested without tagging the user as under the age of consent.
        final ConsentRequestParameters build = 
		new ConsentRequestParameters.Builder()
		.setTagForUnderAgeOfConsent(false)
		.build();
        final AdLoadCallback onDone = (AdLoadCallback) this.extras;
        final ConsentInformation.OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener = new 
		ConsentLoadListener(admobAdapter, onDone, activity, consentInformation);
		ConsentInformation.OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener = new ConsentFailureListener(admobAdapter, activity, onDone);
		// Each listener either loads a consent form or calls MobileAds.initialize.
		consentInformation.requestConsentInfoUpdate(activity, build, onConsentInfoUpdateSuccessListener, onConsentInfoUpdateFailureListener);
    }

    @Override
    public Object then(Task task) {
        final ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.adapter;
        final Date date = (Date) this.context;
        final Map map = (Map) this.extras;
        final Task task2 = (Task) this.result;
        // The installation id is checked first, so when both tasks failed the error names the id.
        if (!task2.isSuccessful()) {
            task = Tasks.forException(new ConfigClientException("Firebase Installations failed to get installation ID for fetch.", task2.getException()));
        }
        else {
            final Task task3 = (Task) this.params;
            if (!task3.isSuccessful()) {
                task = Tasks.forException(new ConfigClientException("Firebase Installations failed to get installation auth token for fetch.", task3.getException()));
            }
            else {
                final String s = (String) task2.getResult();
                final String token = ((InstallationToken) task3.getResult()).token;
                try {
                    final FetchResponse response = fetchHandler.fetchFromBackend(s, token, date, (HashMap) map);
                    // A nonzero status returns the response as is. Status 0 first writes the
                    // fetched configs to the cache, then completes through a ResultContinuation
                    // over the response.
                    if (response.status != 0) {
                        task = Tasks.forResult(response);
                    }
                    else {
                        task = fetchHandler.configCache.put(response.fetchedConfigs).onSuccessTask(fetchHandler.fetchExecutor, new ResultContinuation(response, 20));
                    }
                }
                catch (ConfigException ex) {
                    task = Tasks.forException(ex);
                }
            }
        }
        return task;
    }
}
