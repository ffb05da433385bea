/*
 * One listener class serves both prompt dialogs. kind picks the action and target is cast to match
 * it, so a mismatched pair throws ClassCastException, which is caught like any other failure.
 */
package listeners;

import android.view.View;

import actions.RemoveAdsAction;

import alert.AppDialog;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;

import prefs.PrefsHelper;

import rating.RateAppHelper;

/**
 * The "yes" button of the prompts. Kind 0 (rating, target the activity): opens the store page and
 * records user_rate_finished, so the rating prompt is not offered again. Kind 1 (remove ads,
 * target a RemoveAdsAction): starts the purchase. Both close the dialog.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Object target;
    public final AppDialog dialog;
    public final int kind;

    public DialogActionListener(Object target, AppDialog dialog, int kind) {
        this.target = target;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            // Any kind other than 0 takes the remove-ads branch.
            if (kind == 0) {
                MainActivity activity = (MainActivity) target;
                RateAppHelper.rate(activity);
                // The flag is written to the file PrefsHelper names, which the tests read back.
                // apply writes it asynchronously.
                PrefsHelper.preferences(activity).edit().putBoolean("user_rate_finished", true).apply();
            } else {
                ((RemoveAdsAction) target).run();
            }
        } catch (Exception e) {
            // Catching here keeps the dismiss below reachable when opening the store or starting
            // the purchase throws.
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
