/*
 * Continues once Mobile Ads reports that initialization is complete. It drains the adapter's
 * pending action queue and calls removeAll on the banner and interstitial providers for the
 * activity. It then starts the app open loader if setup created one, and logs each mediation
 * adapter that is not ready.
 */
package admob.adapter;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class InitCompleteListener implements OnInitializationCompleteListener
{
    public final Activity activity;
    public final AdmobAdapter adapter;

    public InitCompleteListener(final AdmobAdapter adapter, final Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {
        final AdmobAdapter adapter = this.adapter;
        final Activity activity = this.activity;
        try {
            // Run the actions queued before initialization finished
            final int size = adapter.pendingActions.size();
            int i;
            for (i = 0; i < size; ++i) {
                try {
                    final Runnable runnable = (Runnable) adapter.pendingActions.pop();
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Providers are handled only after the queue is drained, banners first.
            adapter.bannerProvider.removeAll(activity);
            adapter.interstitialProvider.removeAll(activity);
            final AppOpenLoader interstitialHandler = adapter.interstitialHandler;
            if (interstitialHandler != null) {
                interstitialHandler.loadAppOpenAd(activity);
            }
            for (final Map.Entry<String, AdapterStatus> entry : initializationStatus.getAdapterStatusMap().entrySet()) {
                final AdapterStatus value = entry.getValue();
                // Null statuses are skipped. An adapter that is not READY is only logged and does
                // not stop the check of the others.
                if (value != null && value.getInitializationState() != AdapterStatus.State.READY) {
                    Log.e("AdmobAdNetworkAdapter", "Unable to initialize " + entry.getKey() + " with error: " + value.getDescription());
                }
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
}
