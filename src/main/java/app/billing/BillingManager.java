/*
 * Owns the no-ads purchase over a StoreClient that reports purchase updates back to this object.
 * Purchases from a query or an update pass through onPurchases, which stores the first one and
 * posts a notify task to the main thread; a failed response posts an error task instead. Both the
 * launch and the details query read the SKU from the application's cache.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.ErrorNotifyTask;
import app.dispatch.PurchaseNotifyTask;
import app.holder.TypedHolder;
import app.store.StoreClient;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import products.ProductInfo;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;

import java.util.HashMap;
import java.util.List;

/**
 * The no-ads purchase: the billing client, the last purchase seen (ads stay on while it is null)
 * and the listener told of results, always on the main thread.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public final Context context;
    /**
     * Created with this object as its purchases-updated listener, so store updates arrive through
     * onPurchasesUpdated.
     */
    public final Object client;
    /**
     * Set from outside; ConnectionCallback casts it to billing.PurchaseListener.
     */
    public Object listener;
    public Object lastPurchase;
    /**
     * Product details keyed by ProductInfo.productId, written only from the main handler.
     */
    public final HashMap productDetails = new HashMap();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingManager(Context context) {
        this.context = context;
        this.client = new StoreClient(context, this);
    }

    /** Starts the purchase flow for the no-ads product named by remote config. */
    public void launchPurchase(Activity activity) {
        String productId = ((BoxingTimerApplication) context.getApplicationContext()).cache.getNoAdsSku();
        ((StoreClient) client).launchBillingFlow(activity, productId);
    }

    /** Asks the store for the no-ads product's details; they are kept under its id on the main thread. */
    public void queryProductDetails() {
        String productId = ((BoxingTimerApplication) context.getApplicationContext()).cache.getNoAdsSku();
        ((StoreClient) client).queryProductDetails(productId, (result, details) -> mainHandler.post(() -> {
            for (ProductInfo info : details) {
                productDetails.put(info.productId, info);
            }
        }));
    }

    /** A purchase list (null or empty: nothing owned) becomes the last purchase and is reported. */
    public void onPurchases(BillingResult result, List<Purchase> purchases) {
        TypedHolder resultListener = new TypedHolder(this, 14);
        // Any non-zero code counts as an error. lastPurchase is left unchanged, and the error task
        // carries the code in its message.
        if (result.getResponseCode() != 0) {
            mainHandler.post(new ErrorNotifyTask(resultListener, new Exception("Billing response " + result.getResponseCode()), 0));
            return;
        }
        // Only the first purchase is kept: a list of two stores the first, and a null or empty
        // list clears lastPurchase so ads stay on.
        lastPurchase = purchases == null || purchases.isEmpty() ? null : purchases.get(0);
        mainHandler.post(new PurchaseNotifyTask(resultListener, (Purchase) lastPurchase, 0));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        onPurchases(result, purchases);
    }
}
