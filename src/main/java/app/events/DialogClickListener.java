/*
 * Handles clicks on a dialog shown by the main activity; every kind initialises services and ads.
 * Kind 0 also runs a follow-up action on the main thread shortly afterwards.
 */
package app.events;

import callbacks.DelayedAction;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chosen by the caller; 0 adds the delayed follow-up, and any other value only initialises.
     */
    public final int kind;
    public final MainActivity activity;

    public DialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                activity.initServicesAndAds();
                // Posted 200 ms later on the main looper, so initialisation is already under way
                // when the action runs.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity, 5), 200);
                break;
            default:
                activity.initServicesAndAds();
        }
    }
}
