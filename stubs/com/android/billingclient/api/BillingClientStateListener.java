// Stand-in for the Play Billing Library's BillingClientStateListener: told when the billing
// connection is set up.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    /**
     * Lacks onBillingServiceDisconnected, which the Play Billing Library's
     * BillingClientStateListener also declares.
     */
    void onBillingSetupFinished(BillingResult result);
}
