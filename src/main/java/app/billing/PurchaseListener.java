/*
 * Implemented by screens; onPurchased receives the purchase that AdDismissListener kind 3 forwards
 * to each of them.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

/**
 * A screen that shows or hides its purchase button as billing learns of the no-ads purchase.
 */
public interface PurchaseListener {
    void onBillingUpdated();

    void onPurchased(Purchase purchase);
}
