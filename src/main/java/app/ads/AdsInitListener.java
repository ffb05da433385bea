/*
 * Handles the end of Mobile Ads SDK initialization. It marks the adapter initialized, runs the
 * banner tasks queued by showBannerAd, starts loading every banner and interstitial unit, calls
 * the app-open loader if fetchRemoteConfig created one, and logs each mediation adapter that is
 * not READY.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayDeque;
import java.util.Map;

public final class AdsInitListener implements OnInitializationCompleteListener {

    public final AdmobAdapter admobAdapter;
    public final Activity activity;

    public AdsInitListener(AdmobAdapter admobAdapter, Activity activity) {
        this.admobAdapter = admobAdapter;
        this.activity = activity;
    }

    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        admobAdapter.getClass();
        try {
            // Set before draining, so any showBannerAd call from here on runs directly instead of
            // queueing.
            admobAdapter.initialized = true;
            // Run the tasks queued before initialization finished
            ArrayDeque tasks = admobAdapter.pendingTasks;
            // The size is read once. Tasks are popped newest first, and each task's exception is
            // caught on its own, so one failing task does not stop the rest.
            int count = tasks.size();
            for (int i = 0; i < count; i++) {
                try {
                    Runnable task = (Runnable) tasks.pop();
                    if (task != null) {
                        task.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            admobAdapter.bannerProvider.loadAll(activity);
            admobAdapter.interstitialProvider.loadAll(activity);
            AppOpenAdLoader loader = admobAdapter.appOpenAdLoader;
            if (loader != null) {
                loader.showAppOpenAd(activity);
            }
            Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
            for (Map.Entry entry : statusMap.entrySet()) {
                AdapterStatus status = (AdapterStatus) entry.getValue();
                if (status != null && status.getInitializationState() != AdapterStatus.State.READY) {
                    Log.e("AdmobAdNetworkAdapter", "Unable to initialize " + ((String) entry.getKey()) + " with error: " + status.getDescription());
                }
            }
        } catch (Exception e) {
            // An exception outside the task loop is printed and skips the remaining steps.
            e.printStackTrace();
        }
    }
}
