// Stand-in for the Play Billing Library's product details: a product's id and its offers, as the
// billing stand-in (app.store.StoreClient) answers a product-details query from its catalogue.
package products;

import java.util.List;

public final class ProductInfo {
    public final String productId;
    public final List<OfferInfo> offers;

    public ProductInfo(String productId, List<OfferInfo> offers) {
        this.productId = productId;
        this.offers = offers;
    }
}
