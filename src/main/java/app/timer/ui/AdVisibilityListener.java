package app.timer.ui;

import callbacks.AdDismissListener;

import billing.PurchaseListener;

import formatting.NumberFormatter;

import com.android.billingclient.api.Purchase;

import android.view.View;
import android.view.ViewGroup;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;

/**
 * Updates {@link MainActivity} and its fragments when billing results arrive.
 */
public final class AdVisibilityListener implements PurchaseListener {
    public final MainActivity activity;

    public AdVisibilityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPurchaseUpdated(Purchase ad) {

        final MainActivity mainActivity = this.activity;
        // A null record sets rateDialogShown to false. The shimmer is only ever hidden here, never
        // shown again.
        mainActivity.rateDialogShown = (ad != null);
        if (mainActivity.rateDialogShown) {
            ViewGroup shimmer = (ViewGroup) mainActivity.findViewById(R.id.shimmer);
            if (shimmer != null)
                shimmer.setVisibility(View.GONE);
        }

        // Fragments are notified whether or not the record is null.
        mainActivity.forwardFragments(new AdDismissListener(ad, 3));
    }

    @Override
    public final void onBillingReady() {
        final MainActivity mainActivity = this.activity;
        // Sets rateDialogShown unconditionally and notifies fragments with NumberFormatter 3 instead
        // of a purchase record.
        mainActivity.rateDialogShown = true;

        ViewGroup shimmer = (ViewGroup) mainActivity.findViewById(R.id.shimmer);
        if (shimmer != null)
            shimmer.setVisibility(View.GONE);

        mainActivity.forwardFragments(new NumberFormatter(3));
    }
}
