/*
 * Forwards billing results to the main activity: readiness sets the activity's rateDialogShown
 * flag and a purchase update sets it to whether a purchase exists. Each callback then passes a new
 * object to the activity's fragments.
 */
package app.events;

import callbacks.AdDismissListener;

import com.android.billingclient.api.Purchase;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;

import billing.PurchaseListener;

import formatting.NumberFormatter;

public final class BillingListener implements PurchaseListener {
    public final MainActivity activity;

    public BillingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingReady() {
        MainActivity activity = this.activity;
        activity.rateDialogShown = true;
        activity.forwardFragments(new NumberFormatter(3));
    }

    @Override
    public final void onPurchaseUpdated(Purchase purchase) {
        // A null purchase means nothing is owned, so the flag is cleared.
        boolean paid = purchase != null;

        MainActivity activity = this.activity;
        activity.rateDialogShown = paid;

        // The purchase, or null, is wrapped and passed to every fragment the activity forwards to.
        activity.forwardFragments(new AdDismissListener(purchase, 3));
    }
}
