/*
 * Routes a click to its owning MainScreenFragment, choosing the handler by the action code fixed
 * at construction.
 */
package app.ui;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final MainScreenFragment owner;

    public ClickDispatcher(MainScreenFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.openPurchaseScreen(view);
                return;
            // Action 0 opens purchase; every other value, including the 1 used for the settings
            // button, opens settings.
            default:
                this.owner.openSettings(view);
                return;
        }
    }
}
