/*
 * Each run happens on the Timer's thread and checks three things: the button is still held, it has
 * a listener, and it has been down at least HOLD_MS. When all hold, it posts one click, so clicks
 * repeat at the period the task is scheduled with.
 */
package settings;

import cz.galmetra.boxing.round.interval.timer2.fragments.view.TrainingSettingsButton;

import java.util.TimerTask;

/**
 * Polls a TrainingSettingsButton: once it has been held for 500 ms, every poll repeats its click
 * on the main thread.
 */
public final class LongPressTask extends TimerTask {
    public static final long HOLD_MS = 500;
    public final TrainingSettingsButton button;

    public LongPressTask(TrainingSettingsButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button.isPressed && button.customClickListener != null
                && System.currentTimeMillis() - button.pressStartTime >= HOLD_MS) {
            // Posting moves the click onto the handler's thread, where views may be touched.
            button.handler.post(() -> button.customClickListener.onClick(button));
        }
    }
}
