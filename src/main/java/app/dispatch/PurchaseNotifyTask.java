/*
 * Wraps a Purchase and a BillingResultListener as a Runnable, so the purchase can be delivered on
 * whichever thread runs it.
 */
package app.dispatch;

import com.android.billingclient.api.Purchase;

public final class PurchaseNotifyTask implements Runnable {
    public final Purchase purchase;
    public final BillingResultListener listener;
    public final int type;

    public PurchaseNotifyTask(BillingResultListener listener, Purchase purchase, int type) {
        this.type = type;
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        // Every type value takes the same path. A null listener does nothing; otherwise onPurchase
        // receives the purchase, even a null one.
        switch (type) {
            case 0:
                BillingResultListener l0 = listener;
                if (l0 != null) {
                    l0.onPurchase(purchase);
                }
                break;
            default:
                BillingResultListener l1 = listener;
                if (l1 != null) {
                    l1.onPurchase(purchase);
                }
                break;
        }
    }

}
