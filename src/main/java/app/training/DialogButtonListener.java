/*
 * Sends the stop-training dialog's answer back to FightFragment. A which of 0 leaves the screen
 * and tells the service to stop; any other value resumes training.
 */
package app.training;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int which;
    public final FightFragment fragment;

    public DialogButtonListener(FightFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // The button index the dialog passes is ignored, because the choice is fixed when the
        // listener is built.
        switch (this.which) {
            case 0:
                FightFragment fragment = this.fragment;
                fragment.startReveal();
                fragment.stopTraining();
                return;
            default:
                this.fragment.startTraining();
                return;
        }
    }
}
