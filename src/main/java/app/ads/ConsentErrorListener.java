/*
 * Failure path of the consent flow, covering both the consent info update and the form load. Each
 * failure is logged with its message, and Mobile Ads is still initialized with an AdsInitListener,
 * so ads start without a consent form.
 */
package app.ads;

import consent.ConsentHandler;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final AdmobAdapter admobAdapter;
    public final Activity activity;
    public final ConsentHandler callback;

    public ConsentErrorListener(AdmobAdapter admobAdapter, Activity activity, ConsentHandler consentHandler) {
        this.admobAdapter = admobAdapter;
        this.activity = activity;
        this.callback = consentHandler;
    }

    public final void onConsentFormLoadFailure(FormError error) {
        admobAdapter.getClass();
        Log.e("AdmobAdNetworkAdapter", "Unable to retrieve consent form: " + error.getMessage());
        // Initializing here means pendingTasks is still drained and the providers still load even
        // when consent could not be obtained.
        MobileAds.initialize(activity, new AdsInitListener(admobAdapter, activity));
        callback.getClass();
    }

    public final void onConsentInfoUpdateFailure(FormError error) {
        admobAdapter.getClass();
        Log.e("AdmobAdNetworkAdapter", "Unable to retrieve consent info update: " + error.getMessage());
        MobileAds.initialize(activity, new AdsInitListener(admobAdapter, activity));
        callback.getClass();
    }
}
