/*
 * Runs when a shown consent form is closed. It ignores the FormError and loads the consent form
 * again. The ConsentLoadedListener shows the form once more while consent status is still
 * REQUIRED, and otherwise initializes Mobile Ads. The ConsentErrorListener initializes ads if that
 * load fails.
 */
package app.ads;

import consent.ConsentHandler;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final AdmobAdapter admobAdapter;
    public final Activity activity;
    public final ConsentInformation consentInformation;
    public final ConsentHandler callback;

    public ConsentDismissListener(ConsentHandler consentHandler, Activity activity, ConsentInformation consentInformation, AdmobAdapter admobAdapter) {
        this.admobAdapter = admobAdapter;
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.callback = consentHandler;
    }

    public final void onConsentFormDismissed(FormError error) {
        admobAdapter.getClass();
        UserMessagingPlatform.loadConsentForm(activity, new ConsentLoadedListener(callback, activity, consentInformation, admobAdapter), new ConsentErrorListener(admobAdapter, activity, callback));
    }
}
