package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import app.billing.BillingManager;
import app.store.StoreClient;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        AppHost.idle();
        BillingManager billing = ((BoxingTimerApplication) host.activity.getApplication()).billingManager;
        assertNull(billing.lastPurchase);
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void reportedPurchaseHidesTheButton() {
        AppHost host = AppHost.start();
        StoreClient.reportPurchaseForTest(new Purchase("premium_no_ads"));
        AppHost.idle();
        BillingManager billing = ((BoxingTimerApplication) host.activity.getApplication()).billingManager;
        assertNotNull(billing.lastPurchase);
        assertEquals(View.INVISIBLE, host.activity.findViewById(R.id.purchase_button).getVisibility());
    }
}
