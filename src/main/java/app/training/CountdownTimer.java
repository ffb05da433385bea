/*
 * Runs the once-per-second display of the pre-fight countdown owned by a CountdownBase. onTick
 * turns the remaining milliseconds into whole seconds and shows either the number or the end text
 * with a gong. It pulses the label and plays a tick only when the whole second changes. onFinished
 * restores the fight screen views and starts training. FightFragment starts the timer in
 * onViewCreated and cancels it under the timer's own lock, and that lock guards the cancelled
 * flag, endTime and the handler's queued messages.
 */
package app.training;

import app.countdown.CountdownHandler;
import app.settings.AppSettings;
import app.sound.SoundPlayerPool;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import cz.galmetra.boxing.round.interval.timer2.BoxingTimerApplication;
import cz.galmetra.boxing.round.interval.timer2.R;

public final class CountdownTimer {
    public final CountdownBase owner;
    public final CountdownHandler handler;
    public final long durationMs;
    public final long tickMs;
    /**
     * Whole seconds seen on the previous tick. It starts at 0, so the first tick with any second
     * left counts as a change.
     */
    public long lastSecond;
    public boolean cancelled;
    /**
     * Deadline on the elapsedRealtime clock, set by FightFragment.onViewCreated as start time plus
     * durationMs.
     */
    public long endTime;

    public CountdownTimer(CountdownBase owner, long durationMs) {
        this.owner = owner;
        this.cancelled = false;
        this.handler = new CountdownHandler(this);
        this.durationMs = durationMs;
        this.tickMs = 1000L;
        this.lastSecond = 0L;
    }

    public final void onFinished() {
        // The cast works because FightFragment only ever creates FightCountdown owners.
        FightFragment fragment = ((FightCountdown) this.owner).fightFragment;
        fragment.isIdle = false;
        fragment.statusText.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 82.0f);
        fragment.actionButton.setVisibility(View.VISIBLE);
        fragment.startTraining();
    }

    public final void onTick(long millisUntilFinished) {
        // Integer division truncates. 2999 ms gives 2, and 999 ms gives 0, which shows the end
        // text and plays the gong.
        long secondsLeft = millisUntilFinished / 1000L;
        CountdownBase countdown = this.owner;
        if (secondsLeft < 1) {
            countdown.label.setText(R.string.countdown_end);
            countdown.fragment.playGong();
        } else {
            countdown.label.setText("" + secondsLeft);
        }
        // A second's pulse and tick sound fire once, even when several ticks fall within the same
        // whole second.
        if (secondsLeft != lastSecond) {
            countdown.label.startAnimation(countdown.pulseAnimation);
            Fragment fragment = countdown.fragment;
            if (AppSettings.INSTANCE.isSoundEnabled(fragment.getContext())) {
                SoundPlayerPool pool;
                Context ctx = fragment.getContext();
                if (ctx == null)
                    pool = null;
                else
                    pool = ((BoxingTimerApplication) ctx.getApplicationContext()).soundPlayers;
                if (pool != null)
                    pool.play(R.raw.countdown_tick);
            }
        }
        lastSecond = secondsLeft;
    }
}
