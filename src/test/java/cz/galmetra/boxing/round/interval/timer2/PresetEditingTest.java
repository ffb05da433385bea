/*
 * Exercises the training settings screen end to end. Presets stored as JSON under bt_settings are
 * loaded by BoxingTimerSettings.loadDefault and shown one per view-pager page with a tab each.
 * They are edited through plus and minus rows, and each change is written back to storage and read
 * back from it. Tests that store their own data reload AppSettings.INSTANCE before starting the
 * host, because the screens read that static object. The held-button tests run LongPressTask by
 * hand, and they also depend on the buttons' own Timers polling in the background.
 */
package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.settings.AppSettings;
import app.training.TrainingSettingsFragment;

import cz.galmetra.boxing.round.interval.timer2.fragments.view.TrainingSettingsButton;
import cz.galmetra.boxing.round.interval.timer2.fragments.view.TrainingSettingsList;
import cz.galmetra.boxing.round.interval.timer2.fragments.view.TrainingSettingsRow;
import cz.galmetra.boxing.round.interval.timer2.model.BoxingTimerSettings;
import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;
import settings.LongPressTask;

@RunWith(RobolectricTestRunner.class)
public class PresetEditingTest {
    /**
     * The preference key that BoxingTimerSettings reads presets from. Tests write raw JSON under
     * it to set up or to break the stored state.
     */
    private static final String SETTINGS_KEY = "bt_settings";

    private final Context context = RuntimeEnvironment.getApplication();

    private void storeSettings(String json) {
        PrefsHelper.preferences(context).edit().putString(SETTINGS_KEY, json).commit();
    }

    private static TrainingSettingsFragment screen(AppHost host) {
        // The settings fragment is taken to be the only fragment, so index 0 is used without a
        // check.
        return (TrainingSettingsFragment) host.activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static TrainingSettingsList page(TrainingSettingsFragment fragment) {
        // Child 0 of the pager is taken as the page on screen. The tests show it holds the current
        // page after a switch: after selecting tab B, its round length row reads 2:00.
        return (TrainingSettingsList) fragment.viewPager.getChildAt(0);
    }

    /**
     * The button is looked up once and clicked the given number of times, and the looper is idled
     * only once afterwards. Updates posted by all the clicks therefore run together before the
     * caller checks values.
     */
    private static void click(TrainingSettingsRow row, int buttonId, int times) {
        View button = row.findViewById(buttonId);
        for (int i = 0; i < times; i++) {
            button.performClick();
        }
        AppHost.idle();
    }

    /**
     * Searches the tab layout depth first for the first TextView whose text equals title.
     * contentEquals compares with the CharSequence directly. Null comes back when no view matches,
     * and the caller would then fail on performClick.
     */
    private static TextView tab(ViewGroup group, String title) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && title.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = tab((ViewGroup) child, title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void selectingAPresetShowsItsValuesAndLength() {
        // Each of the three presets has different values, so each page can be identified by its
        // numbers.
        storeSettings("{\"presets\":["
                + "{\"name\":\"A\",\"roundLength\":180,\"restTime\":60,\"roundCount\":5},"
                + "{\"name\":\"B\",\"roundLength\":120,\"restTime\":30,\"roundCount\":3},"
                + "{\"name\":\"C\",\"roundLength\":60,\"restTime\":15,\"roundCount\":10}]}");
        AppSettings.INSTANCE = BoxingTimerSettings.loadDefault(context);
        TrainingSettingsFragment fragment = screen(AppHost.start());
        // The first preset is shown first: 5*180 + 4*60 = 1140 s, displayed as 19:00. A rest is
        // counted only between rounds, never after the last one.
        assertEquals("19:00", fragment.durationLabel.getText().toString());

        tab(fragment.tabLayout, "B").performClick();
        AppHost.idle();
        // Clicking the tab must actually move the pager, not just mark the tab as selected.
        assertEquals(1, fragment.viewPager.getCurrentItem());
        TrainingSettingsList b = page(fragment);
        assertEquals("2:00", b.roundLengthRow.valueView.getText().toString());
        assertEquals("0:30", b.restTimeRow.valueView.getText().toString());
        assertEquals(3, b.roundCountRow.value);
        assertEquals("7:00", fragment.durationLabel.getText().toString()); // 3*120 + 2*30

        fragment.viewPager.setCurrentItem(2);
        AppHost.idle();
        assertEquals(60, page(fragment).roundLengthRow.value);
        assertEquals("12:15", fragment.durationLabel.getText().toString()); // 10*60 + 9*15
    }

    @Test
    public void plusAndMinusStepTheValuesWithinBoundsAndSave() {
        TrainingSettingsFragment fragment = screen(AppHost.start());
        TrainingSettingsRow length = page(fragment).roundLengthRow;
        // The step is read from AppSettings, so the expected values follow whatever step the app
        // uses.
        int step = AppSettings.timeStep;

        click(length, R.id.training_settings_row_increment, 1);
        assertEquals(180 + step, length.value);
        // The row's text uses the same m:ss form as the duration label. For example, a step of 5
        // gives 185 s, shown as 3:05.
        assertEquals(TimeFormatterCheck.format(180 + step), length.valueView.getText().toString());
        // 5 rounds of (180 + step) with 4 rests of 60
        assertEquals(TimeFormatterCheck.format(5 * (180 + step) + 4 * 60),
                fragment.durationLabel.getText().toString());
        assertEquals(180 + step, BoxingTimerSettings.loadDefault(context).getPresets()[0].getRoundLength());
        // A step that stays within range shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // 1800/step more clicks starting from 180 + step would go past 1800 by 180 + step seconds,
        // so the value is clamped at the 1800 maximum and the max-value toast appears.
        click(length, R.id.training_settings_row_increment, 1800 / step);
        assertEquals(1800, length.value);
        assertEquals(context.getString(R.string.max_value_reached), ShadowToast.getTextOfLatestToast());

        // The same number of minus clicks starting from 1800 would reach 0, so the value stops at
        // the 5-second minimum. The clamped value is the one that is saved.
        click(length, R.id.training_settings_row_decrement, 1800 / step);
        assertEquals(5, length.value);
        assertEquals(context.getString(R.string.min_value_reached), ShadowToast.getTextOfLatestToast());
        assertEquals(5, BoxingTimerSettings.loadDefault(context).getPresets()[0].getRoundLength());

        TrainingSettingsRow rounds = page(fragment).roundCountRow;
        ShadowToast.reset();
        // The round count starts at 5, so 95 clicks land exactly on the maximum of 100 with no
        // toast. The limit message comes only from the click that would go past it.
        click(rounds, R.id.training_settings_row_increment, 95);
        assertEquals(100, rounds.value);
        assertNull(ShadowToast.getTextOfLatestToast());
        click(rounds, R.id.training_settings_row_increment, 1);
        assertEquals(100, rounds.value);
        assertEquals(context.getString(R.string.max_value_reached), ShadowToast.getTextOfLatestToast());
        // Resetting the toast record means each check sees only toasts from the clicks made since.
        ShadowToast.reset();
        // 99 clicks down from 100 land exactly on the minimum of 1, again with no toast.
        click(rounds, R.id.training_settings_row_decrement, 99);
        assertEquals(1, rounds.value);
        assertNull(ShadowToast.getTextOfLatestToast());
        click(rounds, R.id.training_settings_row_decrement, 1);
        assertEquals(1, rounds.value);
        assertEquals(context.getString(R.string.min_value_reached), ShadowToast.getTextOfLatestToast());

        TrainingPreset saved = BoxingTimerSettings.loadDefault(context).getPresets()[0];
        assertEquals(1, saved.getRoundCount());
        // The second preset's rest is still 60, so editing page 0 did not touch the other stored
        // presets.
        assertEquals(60, BoxingTimerSettings.loadDefault(context).getPresets()[1].getRestTime());
    }

    @Test
    public void editingAnotherPresetSavesThatPresetAndSurvivesARestart() {
        TrainingSettingsFragment fragment = screen(AppHost.start());
        fragment.viewPager.setCurrentItem(1);
        AppHost.idle();
        // Two minus clicks on page B's rest row. Only preset 1 may change in storage, which shows
        // that each row writes to the preset of its own page.
        click(page(fragment).restTimeRow, R.id.training_settings_row_decrement, 2);

        TrainingPreset[] presets = BoxingTimerSettings.loadDefault(context).getPresets();
        assertEquals(60, presets[0].getRestTime());
        assertEquals(60 - 2 * AppSettings.timeStep, presets[1].getRestTime());

        // Rebuilding the static settings from storage and starting a new host shows the edited
        // value came from the saved data and not from the earlier screen's memory.
        AppSettings.INSTANCE = BoxingTimerSettings.loadDefault(context);
        TrainingSettingsFragment again = screen(AppHost.start());
        again.viewPager.setCurrentItem(1);
        AppHost.idle();
        assertEquals(60 - 2 * AppSettings.timeStep, page(again).restTimeRow.value);
    }

    @Test
    public void loadsTheOlderLayoutAndFallsBackToDefaultsOnBrokenData() {
        // The older flat layout has one set of values at the top level and no presets array.
        // Loading copies those values into all three presets, named A, B and C.
        storeSettings("{\"roundLength\":120,\"restTime\":30,\"roundCount\":3}");
        TrainingPreset[] presets = BoxingTimerSettings.loadDefault(context).getPresets();
        assertEquals(3, presets.length);
        String[] names = {"A", "B", "C"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], presets[i].getName());
            assertEquals(120, presets[i].getRoundLength());
            assertEquals(30, presets[i].getRestTime());
            assertEquals(3, presets[i].getRoundCount());
        }

        // Unparseable JSON yields the built-in defaults of 180, 60 and 5 for every preset instead
        // of an exception.
        storeSettings("{not json");
        presets = BoxingTimerSettings.loadDefault(context).getPresets();
        assertEquals(3, presets.length);
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], presets[i].getName());
            assertEquals(180, presets[i].getRoundLength());
            assertEquals(60, presets[i].getRestTime());
            assertEquals(5, presets[i].getRoundCount());
        }
    }

    @Test
    public void holdingAButtonRepeatsItsStep() {
        TrainingSettingsFragment fragment = screen(AppHost.start());
        TrainingSettingsRow rounds = page(fragment).roundCountRow;
        TrainingSettingsButton plus = rounds.findViewById(R.id.training_settings_row_increment);
        // The task is built and run directly so the test controls each poll. It works from the
        // button's pressStartTime and isPressed fields set below.
        LongPressTask task = new LongPressTask(plus);

        // The button's own Timer polls too, so each press is ended before the looper runs.
        plus.pressStartTime = System.currentTimeMillis();
        plus.isPressed = true;
        task.run(); // held too briefly
        plus.isPressed = false;
        AppHost.idle();
        // A press that started just now adds nothing, so the round count stays at its default of
        // 5.
        assertEquals(5, rounds.value);

        // Backdating the press by one second puts it past the hold threshold, so each run queues
        // one step. Two runs give 5 + 2 = 7, but only once the looper runs.
        plus.pressStartTime = System.currentTimeMillis() - 1000;
        plus.isPressed = true;
        task.run();
        task.run();
        plus.isPressed = false;
        assertEquals(5, rounds.value); // the steps wait for the main looper
        AppHost.idle();
        assertEquals(7, rounds.value);
        // Steps from holding the button are saved the same way as single clicks.
        assertEquals(7, BoxingTimerSettings.loadDefault(context).getPresets()[0].getRoundCount());

        task.run(); // released
        AppHost.idle();
        assertEquals(7, rounds.value);
        assertEquals("27:00", fragment.durationLabel.getText().toString()); // 7*180 + 6*60
    }

    @Test
    public void showingAnotherPresetOnAPageLeavesTheShownOneAsItWas() {
        TrainingSettingsFragment fragment = screen(AppHost.start());
        // setValue is given a different preset. Afterwards preset 0 in AppSettings must still hold
        // its defaults, so showing a new preset must not write into the preset object the page
        // showed before.
        page(fragment).setValue(new TrainingPreset("X", 240, 90, 8));
        TrainingPreset first = AppSettings.INSTANCE.getPresets()[0];
        assertEquals(180, first.getRoundLength());
        assertEquals(60, first.getRestTime());
        assertEquals(5, first.getRoundCount());
    }

    @Test
    public void onlyTheShownPageRepeatsAHeldButton() throws Exception {
        TrainingSettingsFragment fragment = screen(AppHost.start());
        // The row from page A is kept after the pager moves to page B, so both pages' buttons can
        // be held at once.
        TrainingSettingsRow gone = page(fragment).roundCountRow;
        fragment.viewPager.setCurrentItem(1);
        AppHost.idle();
        TrainingSettingsRow shown = page(fragment).roundCountRow;
        Thread.sleep(50); // a poll already running on the removed page's Timer ends first
        TrainingSettingsButton gonePlus = gone.findViewById(R.id.training_settings_row_increment);
        TrainingSettingsButton shownPlus = shown.findViewById(R.id.training_settings_row_increment);
        // Both presses are backdated past the hold threshold and marked pressed. From here only
        // the buttons' own Timers produce steps.
        gonePlus.pressStartTime = shownPlus.pressStartTime = System.currentTimeMillis() - 1000;
        gonePlus.isPressed = shownPlus.isPressed = true;
        Thread.sleep(350); // the buttons' own Timers poll every 100 ms
        gonePlus.isPressed = shownPlus.isPressed = false;
        AppHost.idle();
        // The removed page gets no steps while the page on screen gets more than one. With polls
        // every 100 ms over about 350 ms, the check uses a lower bound rather than an exact count,
        // because thread timing varies.
        assertEquals(5, gone.value);
        assertTrue(String.valueOf(shown.value), shown.value > 6);
    }

    /** m:ss, as the screen shows durations. */
    private static final class TimeFormatterCheck {
        static String format(int seconds) {
            // Integer division and remainder give minutes and seconds, for example 185 s becomes
            // 3:05. Locale.US keeps the digits ASCII whatever the default locale is.
            return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        }
    }
}
