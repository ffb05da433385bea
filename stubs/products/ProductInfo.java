// Stand-in for the Play Billing Library's product details: a product's offers. The stand-in
// billing offers no product query, so none is made.
package products;

import java.util.List;

public final class ProductInfo {
    public final List<OfferInfo> offers;

    public ProductInfo(List<OfferInfo> offers) {
        this.offers = offers;
    }
}
