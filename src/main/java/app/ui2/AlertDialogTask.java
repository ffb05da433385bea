/*
 * Builds and shows a dialog with the system alert title, the caller's message and up to two
 * buttons. Each button appears only when its listener is non-null. run() does all the work, and
 * any exception while building or showing the dialog is printed and swallowed, so a failed dialog
 * leaves only a log trace.
 */
package app.ui2;

import dialogs.DialogBuilder;

import android.content.Context;
import android.content.DialogInterface;

import compat.CompatActivity;
import alert.AppDialog;
import alert.DialogParams;

import cz.galmetra.boxing.round.interval.timer2.R;

public final class AlertDialogTask implements Runnable {
    public final Context context;
    public final String message;
    public final DialogInterface.OnClickListener positiveListener;
    public final int positiveTextRes;
    public final DialogInterface.OnClickListener negativeListener;
    public final int negativeTextRes;

    /**
     * Both button labels are fixed here from string resources, whatever the caller passes, so only
     * the message and the listeners vary per task.
     */
    public AlertDialogTask(CompatActivity context, String message,
                           DialogInterface.OnClickListener positiveListener,
                           DialogInterface.OnClickListener negativeListener) {
        this.context = context;
        this.message = message;
        this.positiveListener = positiveListener;
        // string resource ids of the button labels
        this.positiveTextRes = R.string.dialog_stop;
        this.negativeListener = negativeListener;
        this.negativeTextRes = R.string.dialog_resume;
    }

    @Override
    public void run() {
        Context context = this.context;
        try {
            DialogBuilder builder = new DialogBuilder(context);
            DialogParams params = builder.params;
            params.title = context.getString(android.R.string.dialog_alert_title);
            params.message = this.message;
            // Back presses and touches outside the dialog cannot dismiss it, so it closes through
            // its buttons.
            params.cancelable = false;
            DialogInterface.OnClickListener positive = this.positiveListener;
            if (positive != null) {
                // The listener stored as positive is wired to the dialog's negative slot with the
                // stop label, and the negative one to the positive slot with the resume label.
                // Button placement follows the slot, not the field name.
                params.negativeButtonText = params.context.getText(this.positiveTextRes);
                params.negativeButtonListener = positive;
            }
            DialogInterface.OnClickListener negative = this.negativeListener;
            if (negative != null) {
                params.positiveButtonText = params.context.getText(this.negativeTextRes);
                params.positiveButtonListener = negative;
            }
            AppDialog dialog = builder.create();
            // The title is made bold at show time, when the title view exists.
            dialog.setOnShowListener(new TitleBoldListener(dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
