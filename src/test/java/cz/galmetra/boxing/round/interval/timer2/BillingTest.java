/*
 * Robolectric tests of the no-ads purchase, run through AppHost. A purchase started from the
 * button fails with billing response 1 and leaves the button in place, while a purchase reported
 * through StoreClient hides it. Both tests check BillingManager.lastPurchase, and forgetPurchases
 * resets StoreClient after each test.
 */
package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.billing.BillingManager;
import app.store.StoreClient;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @After
    public void forgetPurchases() {
        StoreClient.resetForTest();
    }

    @Test
    public void purchaseFlowEndsUnpaidAndKeepsTheButton() {
        AppHost host = AppHost.start();
        View button = host.activity.findViewById(R.id.purchase_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Before the main looper runs, the error has not been logged yet.
        assertFalse(ShadowLog.getLogsForTag("BoxingTimer").stream().anyMatch(l -> l.msg.equals("Billing response 1")));
        AppHost.idle(); // the error reaches the listener through the main looper
        assertTrue(ShadowLog.getLogsForTag("BoxingTimer").stream().anyMatch(l -> l.msg.equals("Billing response 1")));
        BillingManager billing = ((BoxingTimerApplication) host.activity.getApplication()).billingManager;
        // A failed flow records no purchase.
        assertNull(billing.lastPurchase);
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void reportedPurchaseHidesTheButton() {
        AppHost host = AppHost.start();
        StoreClient.reportPurchaseForTest(new Purchase("premium_no_ads"));
        // The purchase is handled only once the main looper runs, so the button is still visible
        // here.
        assertEquals(View.VISIBLE, host.activity.findViewById(R.id.purchase_button).getVisibility());
        AppHost.idle();
        BillingManager billing = ((BoxingTimerApplication) host.activity.getApplication()).billingManager;
        assertNotNull(billing.lastPurchase);
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        assertEquals(View.INVISIBLE, host.activity.findViewById(R.id.purchase_button).getVisibility());
    }
}
