// Stand-in for the Play Billing Library's ProductDetailsResponseListener: the details of the
// products asked for (an empty list when the store holds none of them).
package com.android.billingclient.api;

import java.util.List;

import products.ProductInfo;

public interface ProductDetailsResponseListener {
    /**
     * Takes ProductInfo where the real listener takes a list of ProductDetails.
     */
    void onProductDetailsResponse(BillingResult result, List<ProductInfo> details);
}
