/*
 * Static wrappers around platform calls that need newer API levels: job constraints, notification
 * channels, receiver registration and a StrictMode check. Each method forwards its arguments to
 * one platform call or builds one value.
 */
package app.timer.ui;

import support.Intervals;
import support.StateReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.StrictMode;

import java.time.Duration;

public abstract class PlatformCompat {
    public static void requireStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    public static long getDefaultDurationMillis() {
        // Duration.toMillis throws ArithmeticException if the interval does not fit in a long of
        // milliseconds.
        return Intervals.defaultInterval.toMillis();
    }

    public static NotificationChannel createBackgroundTimerChannel() {
        // The timer notification appears without sound or a heads-up.
        return new NotificationChannel("com.netincome.boxingtrainingtimer-nch", "Background timer", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // Returns null when no channel with this ID has been created yet.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String channelName) {
        // Uses the same ID that getAvailabilityChannel looks up.
        return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static Duration getHalfHourDuration() {
        return Duration.ofMinutes(30);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean isBatteryNotLow) {
        builder.setRequiresBatteryNotLow(isBatteryNotLow);
    }

    public static void registerReceiver(Context context, StateReceiver receiver, IntentFilter intentFilter, int flags) {
        // The flags carry receiver options such as RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED.
        context.registerReceiver(receiver, intentFilter, flags);
    }

    public static void registerReceiverWithPermission(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        // Only senders holding this permission can deliver broadcasts to the receiver. The null
        // scheduler makes onReceive run on the main thread.
        context.registerReceiver(receiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        // Unbuffered I/O is only reported on threads where the built policy is applied.
        builder.detectUnbufferedIo();
    }
}
