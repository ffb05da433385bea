package app.timer.ui;

import actions.PurchaseStateAction;

import billing.BillingListener;

import events.FragmentEvent;

import products.PurchaseRecord;

import android.view.View;
import android.view.ViewGroup;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;

/**
 * Updates {@link MainActivity} and its fragments when billing results arrive.
 */
public final class AdVisibilityListener implements BillingListener {
    public final MainActivity activity;

    public AdVisibilityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPurchaseChecked(PurchaseRecord ad) {

        final MainActivity mainActivity = this.activity;
        // A null record sets adLoaded to false. The shimmer is only ever hidden here, never shown
        // again.
        mainActivity.adLoaded = (ad != null);
        if (mainActivity.adLoaded) {
            ViewGroup shimmer = (ViewGroup) mainActivity.findViewById(R.id.shimmer);
            if (shimmer != null)
                shimmer.setVisibility(View.GONE);
        }

        // Fragments are notified whether or not the record is null.
        mainActivity.forEachFragment(new PurchaseStateAction(ad, 1));
    }

    @Override
    public final void onPurchased() {
        final MainActivity mainActivity = this.activity;
        // Sets adLoaded unconditionally and notifies fragments with FragmentEvent 2 instead of a
        // purchase record.
        mainActivity.adLoaded = true;

        ViewGroup shimmer = (ViewGroup) mainActivity.findViewById(R.id.shimmer);
        if (shimmer != null)
            shimmer.setVisibility(View.GONE);

        mainActivity.forEachFragment(new FragmentEvent(2));
    }
}
