/*
 * Drives the countdown before a fight. FightFragment sets endTime and posts message 1 to the
 * TickHandler. onTick shows the whole seconds left, and finish hands the screen over to the
 * running training. FightFragment cancels the timer by setting cancelled and removing message 1
 * while it holds this object's lock.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.settings.AppSettings;
import app.sound.SoundPlayerPool;
import timing.TickHandler;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;
import cz.galmetra.boxing.round.interval.timer2.R;

public final class CountdownTimer {
    public long endTime;
    public boolean cancelled;
    public final CountdownHolder holder;
    public final TickHandler handler = new TickHandler(this);
    /**
     * Second shown by the previous tick. Because it starts at 0, the first tick with 1 or more
     * seconds always animates and clicks.
     */
    public long lastSecond = 0;
    public final long durationMillis;
    public final long intervalMillis = 1000;

    public CountdownTimer(CountdownHolder countdownHolder, long durationMillis) {
        this.cancelled = false;
        this.holder = countdownHolder;
        this.durationMillis = durationMillis;
    }

    public final void finish() {
        // The cast requires the holder to be a FightCountdown.
        FightFragment fight = ((FightCountdown) this.holder).fightFragment;
        fight.notStarted = false;
        fight.timeLabel.setVisibility(View.VISIBLE);
        fight.progressBar.setVisibility(View.VISIBLE);
        // Shrinks the label from the 102 dip used during the countdown to 82 dip, and shows the
        // hidden controls, before the training starts.
        fight.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 82.0f);
        fight.playButton.setVisibility(View.VISIBLE);
        fight.startTraining();
    }

    /** Shows the remaining whole seconds; animates the label and plays a tick sound when the second changes. */
    public final void onTick(long millisLeft) {
        SoundPlayerPool soundPlayer;
        // Integer division floors, so 2999 ms left shows 2, and anything under 1000 ms counts as
        // zero.
        long seconds = millisLeft / 1000L;
        CountdownHolder countdownHolder = this.holder;
        if (seconds < 1L) {
            countdownHolder.countdownText.setText(R.string.countdown_end);
            countdownHolder.fight.playStartGong();
        } else {
            countdownHolder.countdownText.setText("" + seconds);
        }
        // The animation and tick sound fire only when the shown second changes, so several ticks
        // within one second give one click.
        if (seconds != this.lastSecond) {
            countdownHolder.countdownText.startAnimation(countdownHolder.scaleAnimation);
            Fragment fragment = countdownHolder.fight;
            if (AppSettings.INSTANCE.isSoundEnabled(fragment.getContext())) {
                Context context = fragment.getContext();
                if (context == null) {
                    soundPlayer = null;
                } else {
                    soundPlayer = ((BoxingTimerApplication) context.getApplicationContext()).soundPlayers;
                }
                if (soundPlayer != null) {
                    soundPlayer.play(R.raw.countdown_tick);
                }
            }
        }
        this.lastSecond = seconds;
    }
}
