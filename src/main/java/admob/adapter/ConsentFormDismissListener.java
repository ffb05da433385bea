/*
 * Runs after the user closes a consent form. It loads the form again with a fresh
 * ConsentLoadListener, which shows it again while consent is still required and otherwise
 * initializes MobileAds.
 */
package admob.adapter;

import callbacks.AdLoadCallback;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener
{
    public final ConsentInformation consentInformation;
    public final Activity activity;
    public final AdmobAdapter adapter;
    public final AdLoadCallback onDone;

    public ConsentFormDismissListener(final AdmobAdapter adapter, final AdLoadCallback onDone, final Activity activity, final ConsentInformation consentInformation) {
        this.adapter = adapter;
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.onDone = onDone;
    }

    @Override
    public final void onConsentFormDismissed(final FormError formError) {
        final AdmobAdapter adapter = this.adapter;
        // The dismissal's FormError is not inspected. A failed reload still reaches initialization
        // through ConsentFailureListener.
        UserMessagingPlatform.loadConsentForm(this.activity, new ConsentLoadListener(adapter, this.onDone, this.activity, this.consentInformation), new ConsentFailureListener(adapter, this.activity, this.onDone));
    }
}
