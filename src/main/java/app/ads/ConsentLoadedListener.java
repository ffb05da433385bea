/*
 * Success path of the consent flow. After a consent info update, it loads the form only if one is
 * available, and otherwise initializes Mobile Ads straight away. A loaded form is shown only while
 * consent status is REQUIRED. The dismiss listener then reloads the form, so the form keeps
 * returning until the status changes, and only then are ads initialized.
 */
package app.ads;

import consent.ConsentHandler;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentLoadedListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public final AdmobAdapter admobAdapter;
    public final ConsentInformation consentInformation;
    public final Activity activity;
    public final ConsentHandler callback;

    public ConsentLoadedListener(ConsentHandler consentHandler, Activity activity, ConsentInformation consentInformation, AdmobAdapter admobAdapter) {
        this.admobAdapter = admobAdapter;
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.callback = consentHandler;
    }

    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        admobAdapter.getClass();
        // Example: REQUIRED shows the form, and after dismissal the reload lands here again. Any
        // other status, such as OBTAINED, takes the else branch and initializes ads.
        boolean required = consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED;
        if (required) {
            consentForm.show(activity, new ConsentDismissListener(callback, activity, consentInformation, admobAdapter));
        } else {
            MobileAds.initialize(activity, new AdsInitListener(admobAdapter, activity));
            callback.getClass();
        }
    }

    public final void onConsentInfoUpdateSuccess() {
        admobAdapter.getClass();
        boolean formAvailable = consentInformation.isConsentFormAvailable();
        if (formAvailable) {
            UserMessagingPlatform.loadConsentForm(activity, new ConsentLoadedListener(callback, activity, consentInformation, admobAdapter), new ConsentErrorListener(admobAdapter, activity, callback));
        } else {
            MobileAds.initialize(activity, new AdsInitListener(admobAdapter, activity));
            callback.getClass();
        }
    }
}
