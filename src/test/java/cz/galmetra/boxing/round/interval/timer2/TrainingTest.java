/*
 * Runs whole trainings through the activity and the timer service. startTraining clicks start,
 * lets the five-second countdown pass on the main looper, and then takes the ticks over. From then
 * on each tick call runs tickTask once and idles, which advances the training by one second. After
 * each step the tests check the status and countdown labels, the foreground notification title and
 * the service state. preset0 edits the first preset of the static AppSettings.INSTANCE in memory
 * and records its original values once. The @After method restores them, because the changed
 * preset would otherwise carry over into later tests.
 */
package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import android.app.AlertDialog;

import app.settings.AppSettings;
import app.timer.TimerSnapshot;
import app.timer.service.TimerState;
import app.training.FightFragment;
import app.training.TrainingSettingsFragment;

import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    private AppHost host;
    /**
     * Holds the first preset's original round length, rest and round count. It is set only on the
     * first preset0 call, and null means nothing was changed.
     */
    private int[] saved;

    @After
    public void restorePreset() {
        if (saved != null) {
            preset0(saved[0], saved[1], saved[2]);
        }
    }

    private void preset0(int round, int rest, int rounds) {
        TrainingPreset p = AppSettings.INSTANCE.getPresets()[0];
        // Saving only while the field is still null keeps the original values, even when a test
        // calls preset0 twice or when the @After restore calls it again.
        if (saved == null) {
            saved = new int[] {p.getRoundLength(), p.getRestTime(), p.getRoundCount()};
        }
        p.setRoundLength(round);
        p.setRestTime(rest);
        p.setRoundCount(rounds);
    }

    /** Clicks start, runs the 5 s countdown, then takes the ticks over from the service's executor. */
    private FightFragment startTraining() throws Exception {
        host.activity.findViewById(R.id.startButton).performClick();
        AppHost.idle();
        FightFragment fight = (FightFragment) host.top();
        // Six seconds covers the five-second countdown with some margin, so the state is Running
        // before the ticks are taken over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(TimerState.Running, host.service.state);
        assertNotNull(host.service.preset);
        host.takeOverTicks();
        return fight;
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            // Idling after every tick runs the UI updates that tick posts, so labels can be read
            // between ticks.
            host.service.tickTask.run();
            AppHost.idle();
        }
    }

    private String status() {
        return ((TextView) host.activity.findViewById(R.id.timeLabel)).getText().toString();
    }

    private String countdown() {
        return ((TextView) host.activity.findViewById(R.id.countdownText)).getText().toString();
    }

    private String notificationTitle() {
        Notification n = shadowOf(host.service).getLastForegroundNotification();
        assertNotNull(n);
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void countdownShowsTheDigitsThenTheEndTextWithOneGongAndOneVibration() {
        host = AppHost.start();
        BoxingTimerApplication app = (BoxingTimerApplication) host.activity.getApplication();
        int gong = AppSettings.INSTANCE.getGongSoundResource(host.activity);
        Vibrator vibrator = (Vibrator) host.activity.getSystemService("vibrator");
        host.activity.findViewById(R.id.startButton).performClick();
        AppHost.idle();
        List<String> shown = new ArrayList<>();
        int vibrations = 0;
        boolean vibrating = false;
        // Advances the looper 100 ms at a time, at most 100 times (10 s), until the service is
        // Running. A countdown text is recorded only when it differs from the previous entry, and
        // a vibration is counted each time the vibrator goes from off to on.
        for (int i = 0; i < 100 && host.service.state != TimerState.Running; i++) {
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(countdown())) {
                shown.add(countdown());
            }
            if (shadowOf(vibrator).isVibrating() && !vibrating) {
                vibrations++;
            }
            vibrating = shadowOf(vibrator).isVibrating();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(TimerState.Running, host.service.state);
        // Consecutive duplicate texts are collapsed, so each entry marks a change of the label,
        // ending with the countdown-end text.
        assertEquals(List.of("4", "3", "2", "1", host.activity.getString(R.string.countdown_end)), shown);
        assertEquals(1, shadowOf(app.soundPlayers.soundPool).getResourcePlaybacks(gong).size());
        // The loop exits before checking the vibrator after the last poll, so a vibration that
        // starts then is added here. Exactly one gong and one vibration must occur.
        assertEquals(1, vibrations + (shadowOf(vibrator).isVibrating() && !vibrating ? 1 : 0));
    }

    @Test
    public void defaultPresetShowsRoundThenRestWithRemainingTimeAndNotification() throws Exception {
        host = AppHost.start();
        FightFragment fight = startTraining();
        assertTrue(host.activity.getSupportFragmentManager().getFragments().contains(fight));
        assertEquals(180, host.service.preset.getRoundLength());
        // The first tick shows the full round length: 3:00 of round 1 of 5.
        tick(1);
        assertEquals("Round 1/5", status());
        assertEquals("3:00", countdown());
        assertTrue(notificationTitle(), notificationTitle().startsWith("Training: 3:00 (Round: 1/5)"));
        // After 45 more ticks, 180 - 45 = 135 s remain, shown as 2:15. 134 more ticks leave 1 s.
        tick(45);
        assertEquals("2:15", countdown());
        tick(134);
        assertEquals("Round 1/5", status());
        assertEquals("0:01", countdown());
        tick(1); // 180 seconds of round 1 are over
        assertEquals("Rest 1/5", status());
        assertEquals("1:00", countdown());
        assertTrue(notificationTitle(), notificationTitle().contains("(Rest: 1/5)"));
        // After the 60-second rest, round 2 starts with the full 3:00.
        tick(60);
        assertEquals("Round 2/5", status());
        assertEquals("3:00", countdown());
    }

    @Test
    public void shortPresetAlternatesRoundsAndRestsThenEndsAndReturnsToMainScreen() throws Exception {
        host = AppHost.start();
        // With 10-second rounds, 5-second rests and 2 rounds, the run stays short: round 1, one
        // rest, then round 2.
        preset0(10, 5, 2);
        startTraining();
        tick(1);
        assertEquals("Round 1/2", status());
        assertEquals("0:10", countdown());
        tick(10);
        assertEquals("Rest 1/2", status());
        assertEquals("0:05", countdown());
        tick(5);
        assertEquals("Round 2/2", status());
        assertEquals("0:10", countdown());
        tick(10); // the last round has no rest after it
        assertEquals(host.activity.getString(R.string.training_ended), countdown());
        assertEquals(host.service.preset.getRoundCount(), 2);
        assertTrue(host.top() instanceof FightFragment);
        // The ended text stays up for a moment. Two seconds of looper time covers the return to
        // the settings screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(String.valueOf(host.activity.getSupportFragmentManager().getFragments()), host.top() instanceof TrainingSettingsFragment);
    }

    @Test
    public void onePresetRoundEndsWithoutRest() throws Exception {
        host = AppHost.start();
        preset0(3, 5, 1);
        startTraining();
        // The first tick shows the full 3 s, so after three ticks 0:01 is left and the round ends
        // on the fourth.
        tick(3);
        assertEquals("Round 1/1", status());
        assertEquals("0:01", countdown());
        tick(1);
        assertEquals(host.activity.getString(R.string.training_ended), countdown());
        // After 0.9 s the fight screen is still shown, and one second later it is gone. The return
        // therefore happens between 0.9 and 1.9 s after the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(host.top() instanceof FightFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.top() instanceof TrainingSettingsFragment);
    }

    @Test
    public void playButtonPausesAndResumesKeepingThePosition() throws Exception {
        host = AppHost.start();
        preset0(10, 5, 2);
        startTraining();
        tick(3);
        assertEquals("0:08", countdown());
        host.activity.findViewById(R.id.playButton).performClick();
        AppHost.idle();
        assertEquals(TimerState.Paused, host.service.state);
        assertEquals("Training paused", notificationTitle());
        tick(5); // paused ticks change nothing
        // tickCount stays at the 3 ticks made before the pause, so ticks while paused are not
        // counted.
        assertEquals(3, host.service.tickCount);
        host.activity.findViewById(R.id.playButton).performClick();
        AppHost.idle();
        assertEquals(TimerState.Running, host.service.state);
        tick(1);
        assertEquals("Round 1/2", status());
        // The first tick after resuming goes from 0:08 to 0:07, continuing from where the pause
        // left off.
        assertEquals("0:07", countdown());
    }

    @Test
    public void backWhileRunningAsksAndStopReturnsToMainScreen() throws Exception {
        host = AppHost.start();
        startTraining();
        tick(2);
        // Back during a running round pauses the service and shows a confirmation dialog, unlike
        // back during the countdown.
        host.activity.onBackPressed();
        AppHost.idle();
        assertEquals(TimerState.Paused, host.service.state);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        AlertDialog alert = (AlertDialog) dialog;
        // the Stop action is put in the dialog's negative slot, Resume in the positive slot
        assertEquals(host.activity.getString(R.string.dialog_stop), alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        // After Stop, two seconds of looper time let the screen return to the training settings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(TimerState.Stopped, host.service.state);
        assertTrue(String.valueOf(host.activity.getSupportFragmentManager().getFragments()), host.top() instanceof TrainingSettingsFragment);
    }

    @Test
    public void destroyingTheServiceEndsItsTicks() throws Exception {
        host = AppHost.start();
        startTraining();
        host.serviceController.destroy();
        // Destroying through the service controller must shut the executor down. awaitTermination
        // returns true only after shutdown once all tasks have finished, so a tick loop still
        // running would time out after 2 s.
        assertTrue(host.service.executor.awaitTermination(2, TimeUnit.SECONDS));
    }

    @Test
    public void notificationTitleFollowsPhase() {
        host = AppHost.start();
        TrainingPreset p = new TrainingPreset("X", 180, 60, 5);
        // In these cases the title shows the phase length minus the last argument: 180 - 45 = 135
        // s gives 2:15 in a round, and 60 - 45 = 15 s gives 0:15 in a rest.
        assertEquals("Training: 2:15 (Round: 2/5)",
                title(host.service.buildNotification(new TimerSnapshot(p, TimerState.Running, 300, 2, 1, 45)).build()));
        assertEquals("Training: 0:15 (Rest: 2/5)",
                title(host.service.buildNotification(new TimerSnapshot(p, TimerState.Running, 300, 2, 2, 45)).build()));
        assertEquals("Training finished",
                title(host.service.buildNotification(new TimerSnapshot(p, TimerState.Running, 1140, 5, 3, 0)).build()));
        // A null snapshot produces the paused title.
        assertEquals("Training paused", title(host.service.buildNotification(null).build()));
    }
}
