/*
 * An image button that records when a touch goes down and whether it is still held. While the
 * button is in a window it runs a LongPressTask on a Timer and keeps a main-looper handler. Clicks
 * reach the listener given to setCustomOnClickListener through a ClickDispatcher.
 */
package cz.galmetra.boxing.round.interval.timer2.fragments.view;

import app.holder.ClickDispatcher;

import settings.LongPressTask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Timer;

public class TrainingSettingsButton extends AppCompatImageView {

    /**
     * Written only by onTouchEvent; public so code outside the view can read the press state and
     * its start time.
     */
    public boolean isPressed;
    public long pressStartTime;
    public final Handler handler;
    public View.OnClickListener customClickListener;
    private Timer timer;

    public TrainingSettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new Timer is made on every attach, because a Timer that was cancelled at the previous
        // detach cannot schedule again.
        timer = new Timer();
        // While the button is attached, the task starts at once and repeats every 100 ms on the
        // Timer's own thread. handler is bound to the main looper, the one UI work needs.
        timer.scheduleAtFixedRate(new LongPressTask(this), 0, 100);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the repeating task, so it does not keep running after the view leaves
        // the window.
        timer.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // DOWN starts a press and stamps its time, MOVE keeps the press, and every other action,
        // such as UP or CANCEL, ends it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isPressed = true;
                pressStartTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                isPressed = false;
                break;
        }
        // The event is still passed to the superclass so normal click handling runs on release.
        return super.onTouchEvent(event);
    }

    public void setCustomOnClickListener(View.OnClickListener listener) {
        customClickListener = listener;
        // A null listener is stored but leaves any click listener set earlier still in place.
        if(listener != null)
            setOnClickListener(new ClickDispatcher(listener, 4));
    }
}
