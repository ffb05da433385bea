/*
 * Bound Android service that hands clients a Messenger wired to a ServiceHandler and holds the
 * running timer's state: preset, state, counters and phase. A single-thread scheduled executor
 * runs the tick task and is shut down with the service. buildNotification turns a TimerSnapshot
 * into a high-priority notification builder. It shows the remaining time of the current round or
 * rest, a round counter, and a progress bar over the whole training.
 */
package cz.galmetra.boxing.round.interval.timer2.service;

import tasks.TickTask;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.Builder.Api21Impl;

import app.util.TimeFormatter;

import app.timer.service.ServiceHandler;
import app.timer.service.TimerState;

import app.timer.TimerSnapshot;

import app.enums.IteratorState;

import app.text.TextUtil;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.IBinder;
import android.os.Messenger;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class TimerService extends Service {

    /**
     * Created in onCreate and set to null in onDestroy, so it is only usable while the service is
     * alive.
     */
    public ServiceHandler handler;
    public Messenger messenger;

    @Override
    public final IBinder onBind(Intent intent) {
        // Clients talk to the service by sending messages through this binder; they arrive at
        // handler.
        return messenger.getBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        handler = new ServiceHandler(this);
        messenger = new Messenger(handler);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return Service.START_STICKY;
    }

    @Override
    public final void onDestroy() {
        // Stops the tick task and the executor's thread with the service.
        executor.shutdownNow();
        handler = null;
        messenger = null;
    }

    public final TickTask tickTask = new TickTask(this, 4);
    /**
     * One thread, so ticks scheduled on this executor never run at the same time.
     */
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    public ScheduledFuture timerFuture;

    public TrainingPreset preset;
    public TimerState state = TimerState.None;

    public int tickCount = 0;
    public int phaseElapsed = 0;

    public int currentRound = 1;
    public int restAfterRound = 1;
    public int phase = 1;

    /**
     * Values that IteratorState.ordinal returns for the snapshot phase; any other value leaves the
     * suffix empty and the time at 0.
     */
    private static final int TIMER_MODE_ROUNDS = 0;
    private static final int TIMER_MODE_REST = 1;

    /**
     * Compared against snapshot.state.ordinal(), while PHASE_ENDED is compared against the raw
     * snapshot.phase.
     */
    private static final int STATE_RUNNING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int PHASE_ENDED = 3;

    private static final String NOTIFICATION_CHANNEL_ID = "com.netincome.boxingtrainingtimer-nch";

    public final NotificationCompat.Builder buildNotification(final TimerSnapshot snapshot) {

        Notification notification;
        // Stays the paused title when snapshot is null or its state is neither running nor paused.
        String title = getString(R.string.notification_title_paused);

        if (snapshot != null) {
            boolean isEnded = snapshot.phase == PHASE_ENDED;
            int timerMode = IteratorState.ordinal(snapshot.phase);
            int time = 0; // remaining time
            String suffix = "";

            switch (timerMode) {
                case TIMER_MODE_ROUNDS:
                    suffix = TextUtil.appendCount(new StringBuilder("(").append(getString(R.string.notification_round)).append(": ").append(snapshot.round).append("/"), snapshot.training.getRoundCount(), ")");
                    // Remaining time is the phase length minus the elapsed part, for example 180 -
                    // 45 = 135.
                    time = (snapshot.training.getRoundLength() - snapshot.phaseElapsed);
                    break;

                case TIMER_MODE_REST:
                    suffix = TextUtil.appendCount(new StringBuilder("(").append(getString(R.string.notification_rest)).append(": ").append(snapshot.round).append("/"), snapshot.training.getRoundCount(), ")");
                    // Rest uses the preset's rest time, for example 60 - 20 = 40.
                    time = (snapshot.training.getRestTime() - snapshot.phaseElapsed);
                    break;
            }

            switch (snapshot.state.ordinal()) {
                case STATE_RUNNING:
                    title = getString(R.string.notification_title_running) + ": " + TimeFormatter.format(time) + " " + suffix;
                    break;

                case STATE_PAUSED:
                    title = getString(R.string.notification_title_paused) + ": " + TimeFormatter.format(time) + " " + suffix;
                    break;
            }

            // The end overrides any title built above.
            if (isEnded) {
                title = getString(R.string.notification_title_ended);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL);
        notification = builder.mNotification;

        notification.defaults = Notification.DEFAULT_LIGHTS;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        // A single zero entry gives a vibration pattern with no vibration.
        notification.vibrate = new long[] { 0 };

        notification.icon = R.drawable.ic_notification;
        builder.mColor = Color.WHITE;

        // No sound is attached to the notification itself.
        notification.sound = null;
        notification.audioStreamType = Notification.STREAM_DEFAULT;

        // Marks any alert as a notification-type sonification sound for the audio system.
        notification.audioAttributes = Api21Impl.build(Api21Impl.setUsage(Api21Impl.setContentType(Api21Impl.createBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION));

        // FLAG_ONLY_ALERT_ONCE keeps repeated updates of this notification from alerting again.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        builder.mPriority = Notification.PRIORITY_HIGH;
        notification.when = System.currentTimeMillis() + 500;
        // limitCharSequenceLength cuts very long titles down to the length the support library
        // allows.
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);

        if (snapshot != null) {
            // Progress spans the whole training, rests included, so a 5 × 180 preset with 60 rest
            // has a maximum of 1140.
            builder.mProgressMax = snapshot.training.getTrainingLength();
            builder.mProgress = snapshot.elapsed;
            builder.mProgressIndeterminate = false;
        }

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setAction("notification_tap");
        // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity to the front instead of
        // stacking a new one, and the action lets it recognise a tap.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent; FLAG_IMMUTABLE stops other apps
        // from changing the intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

        builder.mContentIntent = contentIntent;

        return builder;
    }
}
