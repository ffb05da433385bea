/*
 * Handles two failures the same way: a failed consent info update and a failed consent form load.
 * Each logs the form error's message and still calls MobileAds.initialize, with an
 * InitCompleteListener that drains the queue and starts the providers.
 */
package admob.adapter;

import callbacks.AdLoadCallback;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener
{
    public final AdmobAdapter adapter;
    public final Activity activity;
    public final AdLoadCallback onDone;

    public ConsentFailureListener(final AdmobAdapter adapter, final Activity activity, final AdLoadCallback onDone) {
        this.adapter = adapter;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public void onConsentFormLoadFailure(final FormError formError) {
        final AdmobAdapter adapter = this.adapter;
        Log.e("AdmobAdNetworkAdapter", "Unable to retrieve consent form: " + formError.getMessage());
        // Initialization goes ahead without a consent decision, so a form error does not block ad
        // start-up.
        MobileAds.initialize(this.activity, new InitCompleteListener(adapter, this.activity));
    }

    @Override
    public void onConsentInfoUpdateFailure(final FormError formError) {
        final AdmobAdapter adapter = this.adapter;
        Log.e("AdmobAdNetworkAdapter", "Unable to retrieve consent info update: " + formError.getMessage());
        // Uses the same recovery as a form load failure, so both error sources reach one start-up
        // path.
        MobileAds.initialize(this.activity, new InitCompleteListener(adapter, this.activity));
    }
}
