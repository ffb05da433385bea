/*
 * Callback whose role depends on how it is used. As a FragmentCallback, it passes its target, as a
 * Purchase, to every screen that is an app.billing.PurchaseListener. As the ad hook, it asks its
 * target, as a RatingPromptController, whether to show a dialog in place of the ad.
 */
package callbacks;

import androidx.fragment.app.q_2;

import app.billing.PurchaseListener;
import app.timer.ui.RatingPromptController;
import app.ui2.FragmentCallback;

import com.android.billingclient.api.Purchase;

/**
 * Kind 3 tells each screen of a purchase result. Kind 0 is the ad manager's prompt hook: before
 * an ad it may offer the rating or remove-ads dialog instead.
 */
public final class AdDismissListener implements FragmentCallback {
    public final Object target;
    public final int kind;

    public AdDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAttachFragment(q_2 fragment) {
        if (fragment instanceof PurchaseListener) {
            ((PurchaseListener) fragment).onPurchased((Purchase) target);
        }
    }

    /** True when a dialog was shown in place of the ad. */
    public boolean interceptAd(String interactionType, boolean adsEnabled) {
        // Only adsEnabled is passed to the controller; the interaction type is not consulted.
        return ((RatingPromptController) target).maybeShowDialogs(adsEnabled);
    }
}
