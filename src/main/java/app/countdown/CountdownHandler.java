/*
 * Main-looper handler that reschedules itself to drive a CountdownTimer. Each message measures the
 * time left against the timer's end, then either finishes or ticks and sends the next message.
 */
package app.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.training.CountdownTimer;

/**
 * Drives a CountdownTimer on the main looper with message 1: a tick now and then every tickMs, or
 * sooner for the last part, until endTime; then only onFinished. A cancelled timer
 * stops.
 */
public final class CountdownHandler extends Handler {
    public final CountdownTimer timer;

    public CountdownHandler(CountdownTimer timer) {
        super(Looper.getMainLooper());
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message message) {
        // Holds the timer's lock, so a cancellation made under the same lock is seen before any
        // tick.
        synchronized (timer) {
            if (timer.cancelled) {
                return;
            }
            long left = timer.endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                timer.onFinished();
                return;
            }
            timer.onTick(left);
            // The delay is capped by the time left. With 2500 ms left and tickMs 1000, the next
            // tick comes in 1000 ms; with 400 ms left it comes in 400 ms, landing on the end.
            sendMessageDelayed(obtainMessage(1), Math.min(left, timer.tickMs));
        }
    }
}
