/*
 * Base screen fragment that wires a purchase button and a settings button, fades its view in
 * through a circular-reveal listener when its arguments carry a view location, and shows or hides
 * the purchase button from the activity's rate-dialog flag. bindButtons must run before
 * updateButtonVisibility can change anything, since that method only touches an already bound
 * button. onViewCreated, billing updates and completed purchases all re-run the visibility check.
 * Opening settings replaces this fragment with a SettingsFragment that carries the tapped view's
 * location, then offers an ad.
 */
package app.ui;


import app.training.SettingsFragment;
import app.ui2.CircularRevealListener;
import app.ui2.ViewLocation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.q_2;

import com.android.billingclient.api.Purchase;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;
import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;

import compat.CompatActivity;

import app.billing.BillingManager;
import app.billing.PurchaseListener;

import app.events.AdManager;

public abstract class MainScreenFragment extends q_2 implements PurchaseListener {
    public View purchaseButton;
    public View settingsButton;

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        Bundle arguments = this.mArguments;
        if (arguments != null) {
            // The reveal runs only when the arguments hold a ViewLocation under
            // "_reveal_anim_settings", the key openSettings fills in for the next screen.
            ViewLocation locationSettings = (ViewLocation) arguments.getParcelable("_reveal_anim_settings");
            if (locationSettings != null) {
                this.requireContext();
                View rootView = this.mView;
                // The view starts fully transparent, and the layout-change listener is given the
                // saved location and this view to handle its appearance.
                rootView.setAlpha(0.0F);
                rootView.addOnLayoutChangeListener(new CircularRevealListener(locationSettings, rootView));
            }
        }

        this.updateButtonVisibility();
    }

    public final void bindButtons(View root) {
        if (root != null) {
            this.purchaseButton = root.findViewById(R.id.purchase_button);
            if (this.purchaseButton != null) {
                // Hides the button but keeps its layout space until updateButtonVisibility sets it.
                this.purchaseButton.setVisibility(View.INVISIBLE);
            }

            // Each handler is wrapped in app.holder.ClickDispatcher before it is installed, so
            // clicks reach it through that wrapper.
            ClickDispatcher clickDispatcherPurchase = new ClickDispatcher(this, 0);
            if (this.purchaseButton != null) {
                this.purchaseButton.setOnClickListener(new app.holder.ClickDispatcher(clickDispatcherPurchase, 4));
            }

            this.settingsButton = root.findViewById(R.id.settings_button);
            // Action 1 falls to the default branch of ClickDispatcher.onClick and so calls
            // openSettings.
            ClickDispatcher clickDispatcherSettings = new ClickDispatcher(this, 1);
            if (this.settingsButton != null) {
                this.settingsButton.setOnClickListener(new app.holder.ClickDispatcher(clickDispatcherSettings, 4));
            }
        }
    }

    public abstract String getScreenName();

    public void openPurchaseScreen(View view) {
        CompatActivity context = this.requireActivity();
        BoxingTimerApplication application = ((BoxingTimerApplication) context.getApplicationContext());
        BillingManager billingManager = application.billingManager;
        // When the application has no billing manager, the tap does nothing.
        if (billingManager != null) {
            billingManager.launchPurchase(context);
        }
    }

    public void openSettings(View view) {
        // The host is cast to MainActivity and used for the fragment swap before any ad is
        // offered.
        MainActivity mainActivity = (MainActivity) this.getActivity();

        Bundle bundle = new Bundle();
        // The tapped view's position becomes the next screen's reveal origin, stored under the key
        // onViewCreated reads.
        bundle.putParcelable("_reveal_anim_settings", ViewLocation.fromView(view, false));

        q_2 fragment = new SettingsFragment();
        fragment.setArguments(bundle);
        mainActivity.replaceFragment(fragment);

        Context context = this.getActivity();
        // The ad lookup yields null when the fragment has no activity, so no ad is requested then.
        AdManager manager = context == null ? null : ((BoxingTimerApplication) context.getApplicationContext()).adManager;
        if (manager != null) {
            manager.maybeShowAd(mainActivity, "SettingsButton");
        }
    }

    public final void updateButtonVisibility() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // The button is hidden once the rate dialog has been shown. Nothing changes when no
            // activity is returned or the button was never bound.
            int visibility = View.VISIBLE;
            if (purchaseButton != null) {
                if (activity.rateDialogShown) {
                    visibility = View.INVISIBLE;
                }
                purchaseButton.setVisibility(visibility);
            }
        }
    }

    @Override
    public final void onBillingUpdated() {
        updateButtonVisibility();
    }

    @Override
    public final void onPurchased(Purchase purchase) {
        updateButtonVisibility();
    }
}
