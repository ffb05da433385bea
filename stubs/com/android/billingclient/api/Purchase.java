// Stand-in for the Play Billing Library's Purchase: a bought product. The stand-in billing makes
// one only when a test reports it (app.store.StoreClient.reportPurchaseForTest).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String productId;

    /**
     * The real Purchase is built from the purchase JSON and its signature.
     */
    public Purchase(String productId) {
        this.productId = productId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }
}
