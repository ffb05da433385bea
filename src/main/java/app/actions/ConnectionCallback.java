/*
 * Billing-client setup listener. When setup finishes it moves to the activity's UI thread and
 * tells the billing manager's listener that billing is ready. It then queries owned purchases,
 * with BillingManager.onPurchases as the callback, and requests the no-ads product's details.
 */
package app.actions;

import android.app.Activity;

import app.billing.BillingManager;
import app.store.StoreClient;

import billing.PurchaseListener;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Kind 2: once billing is set up, tells the listener that billing is ready, asks which
 * purchases the user owns and asks for the no-ads product's details.
 */
public final class ConnectionCallback implements BillingClientStateListener {
    public final int kind;
    public final BillingManager billingManager;
    public final Activity activity;

    public ConnectionCallback(int kind, BillingManager billingManager, Activity activity, boolean flag) {
        this.kind = kind;
        this.billingManager = billingManager;
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        activity.runOnUiThread(() -> {
            // The manager's listener field is typed Object; here it must be a
            // billing.PurchaseListener, or the cast throws.
            PurchaseListener listener = (PurchaseListener) billingManager.listener;
            // The listener is optional; both queries still run when none is set.
            if (listener != null) {
                listener.onBillingReady();
            }
            ((StoreClient) billingManager.client).queryPurchases(billingManager::onPurchases);
            billingManager.queryProductDetails();
        });
    }
}
