// Stand-in for the Play Billing Library's one-time offer details: the price as display text.
package products;

public final class OfferInfo {
    public final String formattedPrice;

    public OfferInfo(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
