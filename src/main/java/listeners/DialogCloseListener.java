/*
 * Dismisses its dialog on click and does nothing else; kind is stored, but both prompts close the
 * same way.
 */
package listeners;

import android.view.View;

import alert.AppDialog;

/**
 * The "no" button of the prompts (kind 0 rating, kind 1 remove ads): closes the dialog.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final AppDialog dialog;
    public final int kind;

    public DialogCloseListener(AppDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
