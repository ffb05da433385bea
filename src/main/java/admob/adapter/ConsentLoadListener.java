/*
 * Moves the consent flow forward from two success events. After consent info updates, it loads the
 * form if one is available; after a form loads, it shows the form if consent is required. Every
 * other branch initializes MobileAds with an InitCompleteListener. The adapter, activity, consent
 * information and onDone are passed unchanged to each listener it creates.
 */
package admob.adapter;

import callbacks.AdLoadCallback;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener
{
    public final AdLoadCallback onDone;
    public final ConsentInformation consentInformation;
    public final Activity activity;
    public final AdmobAdapter adapter;

    public ConsentLoadListener(final AdmobAdapter adapter, final AdLoadCallback onDone, final Activity activity, final ConsentInformation consentInformation) {
        this.adapter = adapter;
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        final AdmobAdapter adapter = this.adapter;
        // Without an available form there is nothing to ask, so ads are initialized straight away.
        if (this.consentInformation.isConsentFormAvailable()) {
            // A new listener carrying the same state receives the form load result, and its
            // onConsentFormLoadSuccess continues the flow.
            UserMessagingPlatform.loadConsentForm(this.activity, new ConsentLoadListener(adapter, this.onDone, this.activity, this.consentInformation), new ConsentFailureListener(adapter, this.activity, this.onDone));
        }
        else {
            MobileAds.initialize(this.activity, new InitCompleteListener(adapter, this.activity));
        }
    }

    @Override
    public void onConsentFormLoadSuccess(final ConsentForm consentForm) {
        final AdmobAdapter adapter = this.adapter;
        // 2 is ConsentInformation.ConsentStatus.REQUIRED
        if (this.consentInformation.getConsentStatus() == 2) {
            // Showing the form defers initialization. The dismiss listener reloads the form, and
            // the status is checked again here.
            consentForm.show(this.activity, new ConsentFormDismissListener(adapter, this.onDone, this.activity, this.consentInformation));
        }
        else {
            // Any other status, such as not required or obtained, goes straight to initialization.
            MobileAds.initialize(this.activity, new InitCompleteListener(adapter, this.activity));
        }
    }
}
