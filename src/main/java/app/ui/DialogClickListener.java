package app.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener for the abort dialog; {@code kind} 0 stops the training, any other value resumes it.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FightFragment fight;

    public DialogClickListener(FightFragment fightFragment, int kind) {
        this.kind = kind;
        this.fight = fightFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Shows a due ad before stopping. If the fragment is not resumed, the ad is deferred until
        // onResume runs.
        switch (this.kind) {
            case 0:
                FightFragment fightFragment = this.fight;
                fightFragment.startReveal();
                fightFragment.stopTraining();
                return;
            // Restarts training, undoing the pause made before the confirm dialog opened.
            default:
                this.fight.startTraining();
                return;
        }
    }
}
