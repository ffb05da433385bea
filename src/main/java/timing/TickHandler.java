/*
 * Ticks with the time left and reschedules itself until endTime passes, then calls finish once.
 * Example with interval 1000 and 2500 ms left: tick, then wait 1000; 1500 left, tick, wait 1000;
 * 500 left, tick, wait 500; then finish.
 */
package timing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.ui.CountdownTimer;

/**
 * Drives an app.ui.CountdownTimer on the main looper with message 1: a tick now and then every
 * intervalMillis, or sooner for the last part, until endTime; then only finish. A cancelled
 * timer stops.
 */
public final class TickHandler extends Handler {
    public final CountdownTimer timer;

    public TickHandler(CountdownTimer timer) {
        super(Looper.getMainLooper());
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message message) {
        // Holding the timer's monitor makes the cancel check, the tick and the reschedule one step
        // for any code that locks the same timer.
        synchronized (timer) {
            if (timer.cancelled) {
                return;
            }
            // The time left is recomputed from the clock on every message, so late deliveries do
            // not add up. Exactly zero left finishes without a tick.
            long left = timer.endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                timer.finish();
                return;
            }
            timer.onTick(left);
            sendMessageDelayed(obtainMessage(1), Math.min(left, timer.intervalMillis));
        }
    }
}
