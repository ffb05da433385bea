// Stand-in for the Play Billing Library's billing client (held as BillingManager.client). The
// connection is set up at once (OK), a purchases query answers OK with no purchases, a
// product-details query answers from a small catalogue standing for the store's listing (the no-ads
// product "premium_no_ads" with one offer at "$2.99"; other ids get no details), and a purchase
// flow ends unpaid (user cancelled). Only a test's own call, reportPurchaseForTest, makes it own and
// report a purchase; resetForTest forgets purchases and clients between tests.
package app.store;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import products.OfferInfo;
import products.ProductInfo;

public final class StoreClient {
    private static final List<StoreClient> clients = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final Map<String, ProductInfo> catalogue = Map.of("premium_no_ads",
            new ProductInfo("premium_no_ads", Collections.singletonList(new OfferInfo("$2.99"))));

    private final PurchasesUpdatedListener purchasesListener;

    public StoreClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
        synchronized (StoreClient.class) {
            clients.add(this);
        }
    }

    /**
     * Calls back before returning, whereas BillingClient.startConnection reports setup
     * asynchronously.
     */
    public void connect(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(0));
    }

    /**
     * Answers before returning, unlike BillingClient.queryPurchasesAsync, which calls back later.
     */
    public void queryPurchases(PurchasesResponseListener listener) {
        List<Purchase> purchases;
        synchronized (StoreClient.class) {
            purchases = new ArrayList<>(owned);
        }
        listener.onQueryPurchasesResponse(new BillingResult(0), purchases);
    }

    /**
     * Answers before returning from a fixed catalogue instead of asking Google Play.
     */
    public void queryProductDetails(String productId, ProductDetailsResponseListener listener) {
        ProductInfo details = catalogue.get(productId);
        listener.onProductDetailsResponse(new BillingResult(0),
                details == null ? Collections.emptyList() : Collections.singletonList(details));
    }

    /** The flow ends at once as if the user cancelled: response 1, no purchases. */
    public void launchBillingFlow(Activity activity, String productId) {
        if (purchasesListener != null) {
            purchasesListener.onPurchasesUpdated(new BillingResult(1), null);
        }
    }

    /** Test hook: the purchase becomes owned and every client's listener gets it with response 0. */
    public static void reportPurchaseForTest(Purchase purchase) {
        List<StoreClient> targets;
        synchronized (StoreClient.class) {
            owned.add(purchase);
            targets = new ArrayList<>(clients);
        }
        for (StoreClient client : targets) {
            if (client.purchasesListener != null) {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                client.purchasesListener.onPurchasesUpdated(new BillingResult(0), purchases);
            }
        }
    }

    public static synchronized void resetForTest() {
        owned.clear();
        clients.clear();
    }
}
