/*
 * Runs as a confirmation action: asks the billing manager to start the purchase flow for the
 * no-ads product in the stored activity. It does nothing when no billing manager was given.
 */
package actions;

import app.billing.BillingManager;
import app.holder.TypedHolder;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;

/**
 * The "yes" of the remove-ads dialog: starts the purchase of the no-ads product (whose SKU the
 * remote config in cache names) for the activity.
 */
public final class RemoveAdsAction implements Runnable {
    public final MainActivity activity;
    public final BillingManager billingManager;
    public final TypedHolder cache;

    public RemoveAdsAction(MainActivity activity, BillingManager billingManager, TypedHolder cache) {
        this.activity = activity;
        this.billingManager = billingManager;
        this.cache = cache;
    }

    @Override
    public void run() {
        // A null billing manager turns the action into a no-op instead of a crash.
        if (billingManager != null) {
            billingManager.launchPurchase(activity);
        }
    }
}
