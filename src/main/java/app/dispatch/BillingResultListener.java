/*
 * Callback receiving either a Purchase or an error message string.
 */
package app.dispatch;

import com.android.billingclient.api.Purchase;

public interface BillingResultListener {
    void onPurchase(Purchase pPurchase);
    void onError(String pError);
}
