/*
 * Drives the fight screen through the activity that AppHost starts: it opens the screen from the
 * start button, then checks the window's keep-screen-on flag and requested orientation across
 * pause and resume, the layout after rotation, and the intent behind the foreground notification.
 * openFight keeps the host in a field so the @After method can reach the service's scheduled tick
 * future and cancel it. Otherwise that future would keep firing after the test ends.
 */
package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.layout.ConstraintParams;
import app.timer.service.TimerState;
import app.training.FightFragment;
import app.training.TrainingSettingsFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class FightScreenTest {
    private AppHost host;

    @After
    public void stopTicks() {
        // The null checks cover tests that fail before the fight screen starts. Passing false to
        // cancel lets a tick that is already running finish instead of interrupting it.
        if (host != null && host.service.timerFuture != null) {
            host.service.timerFuture.cancel(false);
        }
    }

    /**
     * Clicking start and idling is the whole path into the fight screen. The top fragment is cast
     * without a check, so a failed navigation shows up here as a ClassCastException.
     */
    private FightFragment openFight() {
        host = AppHost.start();
        host.activity.findViewById(R.id.startButton).performClick();
        AppHost.idle();
        return (FightFragment) host.top();
    }

    private boolean keepsScreenOn() {
        // Only the one flag bit is tested, because the window may have other flags set alongside
        // it.
        return (host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private void clockRotation(boolean on) {
        // commit writes synchronously, unlike apply, so the new value is already stored when the
        // screen next resumes.
        PrefsHelper.preferences(RuntimeEnvironment.getApplication()).edit().putBoolean("clock_rotation_enabled", on).commit();
    }

    @Test
    public void resumedScreenKeepsScreenOnAndLocksPortraitUnlessClockRotation() {
        openFight();
        // clock rotation is on by default: any orientation
        assertTrue(keepsScreenOn());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, host.activity.getRequestedOrientation());
        // Pausing must clear the flag and resuming sets it again, so the flag follows the resumed
        // state and not the fragment's lifetime.
        host.activityController.pause();
        assertFalse(keepsScreenOn());

        // Turning clock rotation off before resume makes the resumed screen ask for portrait,
        // which shows the preference is read again on each resume.
        clockRotation(false);
        host.activityController.resume();
        assertTrue(keepsScreenOn());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.activity.getRequestedOrientation());

        // back during the countdown leaves without asking
        host.activity.onBackPressed();
        // One second of looper time lets the work posted by the back navigation run before the top
        // fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.top() instanceof TrainingSettingsFragment);
        assertFalse(keepsScreenOn());
        // Leaving the fight screen clears the flag and restores FULL_SENSOR, so the settings
        // screen is not held in portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, host.activity.getRequestedOrientation());
    }

    @Test
    public void rotationRelaysOutTheSameScreen() {
        FightFragment fight = openFight();
        float density = host.activity.getResources().getDisplayMetrics().density;
        // The "+land" qualifier changes only the orientation, and configurationChange delivers it
        // to the live activity. assertSame below shows that the same fragment instance is laid out
        // again rather than recreated.
        RuntimeEnvironment.setQualifiers("+land");
        host.activityController.configurationChange();
        AppHost.idle();
        assertSame(fight, host.top());
        LinearLayout.LayoutParams content = (LinearLayout.LayoutParams) fight.contentLayout.getLayoutParams();
        // In landscape the content is scaled to 0.9, placed at the start edge and centered
        // vertically, moved up by 35 dp and indented by 20 dp. Margins are compared as dp times
        // density, cast to int. For example, at density 1.5 the top margin is (int) -52.5 = -52.
        assertEquals(0.9f, fight.contentLayout.getScaleX(), 0);
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, content.gravity);
        assertEquals((int) (-35 * density), content.topMargin);
        assertEquals((int) (20 * density), content.leftMargin);
        // In landscape the action button is placed through its horizontal bias. In portrait the
        // vertical bias is checked instead.
        assertEquals(0.9f, ((ConstraintParams) fight.actionButton.getLayoutParams()).horizontalBias, 0);

        RuntimeEnvironment.setQualifiers("+port");
        host.activityController.configurationChange();
        AppHost.idle();
        content = (LinearLayout.LayoutParams) fight.contentLayout.getLayoutParams();
        // Because the same views are reused, rotating back must undo every landscape change,
        // including setting the left margin back to 0.
        assertEquals(1f, fight.contentLayout.getScaleX(), 0);
        assertEquals(Gravity.CENTER, content.gravity);
        assertEquals((int) (20 * density), content.topMargin);
        assertEquals(0, content.leftMargin);
        assertEquals(0.9f, ((ConstraintParams) fight.actionButton.getLayoutParams()).verticalBias, 0);
    }

    @Test
    public void notificationTapBringsTheRunningTrainingBack() throws Exception {
        FightFragment fight = openFight();
        // Six seconds of looper time covers the five-second countdown. After takeOverTicks, one
        // manual run of tickTask makes the service post its running notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        host.takeOverTicks();
        host.service.tickTask.run();
        AppHost.idle();
        Notification notification = shadowOf(host.service).getLastForegroundNotification();
        // Clearing earlier started activities makes getNextStartedActivity return only the intent
        // fired by the notification tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        notification.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notification_tap", tap.getAction());
        // Only the two flags under test are masked out of getFlags, because the intent may carry
        // other flags too.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                tap.getFlags() & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // singleTop: the open activity gets it and keeps the training screen
        host.activityController.newIntent(tap);
        AppHost.idle();
        assertSame(fight, host.top());
        // The service still reporting Running shows that the tap neither restarted nor stopped the
        // training.
        assertEquals(TimerState.Running, host.service.state);
    }
}
