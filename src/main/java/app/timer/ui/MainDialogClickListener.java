/*
 * Dialog click listener that calls initServicesAndAds on MainActivity for every button, since
 * which is never read. With type 0 it also posts ActivityTask(activity, 1) to the main looper.
 * Every other type does only the initialization.
 */
package app.timer.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;

import tasks.ActivityTask;

/**
 * Handles the buttons of dialogs shown by {@link MainActivity}.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public MainDialogClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                activity.initServicesAndAds();
                // The task is posted after initServicesAndAds returns and runs on the main thread
                // no sooner than 200 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(activity, 1), 200L);
                return;
            }
            default: {
                activity.initServicesAndAds();
                return;
            }
        }
    }
}
