/*
 * Covers the preferences screen opened from the main screen's settings button. It checks which
 * rows are listed, that back returns to the training settings, that the sound row flips the value
 * AppSettings reports, and that choosing a gong plays and stores it. It also checks how the rate
 * and more-apps rows build their view intents. Rows are found by the text of their
 * android.R.id.title child among the window's touchable views. The store tests register fake
 * handler activities with the shadow package manager, so intent resolution decides between the web
 * scheme and the store scheme.
 */
package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.settings.AppSettings;
import app.training.SettingsFragment;
import app.training.TrainingSettingsFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private static AppHost openSettings() {
        AppHost host = AppHost.start();
        host.activity.findViewById(R.id.settings_button).performClick();
        // One second of looper time lets the fragment change finish before tests read the fragment
        // list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return host;
    }

    private static void clickRow(AppHost host, String text) {
        // Every touchable view with a matching title is clicked, not just the first, and views
        // without a title child are skipped. The looper is idled once, after the loop.
        for (View row : host.activity.getWindow().getDecorView().getTouchables()) {
            TextView title = row.findViewById(android.R.id.title);
            if (title != null && text.contentEquals(title.getText())) {
                row.performClick();
            }
        }
        AppHost.idle();
    }

    @Test
    public void settingsButtonOpensThePreferencesAndBackLeaves() {
        AppHost host = openSettings();
        assertTrue(host.activity.getSupportFragmentManager().getFragments().get(0) instanceof SettingsFragment);
        List<String> texts = AppHost.texts(host.activity.getWindow().getDecorView());
        // containsAll ignores the order of the rows. The collected texts go into the failure
        // message so a mismatch shows what was found.
        assertTrue(texts.toString(), texts.containsAll(List.of("Sound", "Vibrations", "Countdown duration", "Gong type", "1.0")));

        host.activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.activity.getSupportFragmentManager().getFragments().get(0) instanceof TrainingSettingsFragment);
    }

    @Test
    public void soundRowTogglesTheSettingTheTrainingReads() {
        AppHost host = openSettings();
        clickRow(host, "Sound");
        // One click leaves sound disabled, read back through the same AppSettings call the
        // training uses, so the setting starts enabled.
        assertFalse(AppSettings.INSTANCE.isSoundEnabled(host.activity));
    }

    @Test
    public void choosingAGongTypePlaysThatGong() {
        AppHost host = openSettings();
        clickRow(host, "Gong type");
        // Item index 2 is the third entry, which must map to gong_3. gong_1 not being played shows
        // that only the chosen sound is previewed.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        ShadowSoundPool pool = shadowOf(((BoxingTimerApplication) host.activity.getApplication()).soundPlayers.soundPool);
        assertTrue(pool.wasResourcePlayed(R.raw.gong_3));
        assertFalse(pool.wasResourcePlayed(R.raw.gong_1));
        // The chosen resource is also what AppSettings now returns.
        assertEquals(R.raw.gong_3, AppSettings.INSTANCE.getGongSoundResource(host.activity));
    }

    private static void handle(ShadowPackageManager pm, String name, String scheme) {
        // Registers an app whose activity handles ACTION_VIEW in the default category for one URI
        // scheme, so view intents with that scheme resolve. addActivityIfNotPresent keeps the
        // activity from being added twice.
        ComponentName app = new ComponentName(name, name + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addActivityIfNotPresent(app);
        pm.addIntentFilterForActivity(app, filter);
    }

    private static Intent opened(AppHost host, String row) {
        clickRow(host, row);
        return shadowOf(host.activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreOrElseItsWebPage() {
        AppHost host = openSettings();
        String id = host.activity.getPackageName();
        // With activity checking on, starting an intent that no registered activity can handle
        // fails. Only an intent whose scheme has a handler is recorded as started.
        shadowOf(host.activity.getApplication()).checkActivities(true);
        ShadowPackageManager pm = shadowOf(host.activity.getPackageManager());
        // Only an https handler is registered here, so both rows fall back to their web addresses.
        handle(pm, "browser", "https");
        assertEquals("https://play.google.com/store/apps/details?id=" + id, opened(host, "Rate app").getDataString());
        // the developer id in the code is a placeholder
        assertTrue(opened(host, "More apps").getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

        // Once a handler for the market scheme exists, both rows switch to the store scheme.
        handle(pm, "store", "market");
        Intent rate = opened(host, "Rate app");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + id, rate.getDataString());
        // The store intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(opened(host, "More apps").getDataString().startsWith("market://dev?id="));
    }
}
