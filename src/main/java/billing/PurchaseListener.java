/*
 * Callback contract for billing readiness and purchase results; ConnectionCallback calls
 * onBillingReady on the UI thread.
 */
package billing;

import com.android.billingclient.api.Purchase;

/**
 * Told when billing is ready and of each purchase result (null: nothing bought).
 */
public interface PurchaseListener {
    void onBillingReady();

    void onPurchaseUpdated(Purchase purchase);
}
