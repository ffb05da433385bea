// Stand-in for the Play Billing Library's PurchasesUpdatedListener: the outcome of a purchase flow
// (purchases is null when nothing was bought).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
