/*
 * Despite its name, this is a FragmentCallback. As each fragment attaches, it calls
 * onBillingUpdated on the ones that implement PurchaseListener.
 */
package formatting;

import androidx.fragment.app.q_2;

import app.billing.PurchaseListener;
import app.ui2.FragmentCallback;

/**
 * Kind 3: tells each screen that billing is ready.
 */
public final class NumberFormatter implements FragmentCallback {
    public final int kind;

    public NumberFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAttachFragment(q_2 fragment) {
        // Fragments of any other type are passed over.
        if (fragment instanceof PurchaseListener) {
            ((PurchaseListener) fragment).onBillingUpdated();
        }
    }
}
