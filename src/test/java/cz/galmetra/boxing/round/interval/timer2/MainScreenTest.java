/*
 * Checks what MainActivity shows on launch. A loading fragment stays up until the service first
 * answers; after that the training settings screen appears with its preset tabs and total
 * duration. One test stores an empty preset list and reloads the static AppSettings.INSTANCE from
 * it before starting, then checks that the start button still reaches the fight screen.
 */
package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.settings.AppSettings;
import app.training.FightFragment;
import app.training.LoadingFragment;
import app.training.TrainingSettingsFragment;

import androidx.fragment.app.Fragment;

import cz.galmetra.boxing.round.interval.timer2.model.BoxingTimerSettings;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void showsMainScreenAfterTheServiceFirstAnswers() {
        AppHost host = AppHost.start();
        List<Fragment> fragments = host.activity.getSupportFragmentManager().getFragments();
        // Exactly one fragment must be present, so the loading fragment must already have been
        // replaced, not stacked underneath.
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof TrainingSettingsFragment);
        List<String> texts = AppHost.texts(host.activity.getWindow().getDecorView());
        // A, B and C are the default tab titles. 19:00 is the first preset's total: 5 rounds of
        // 180 s plus 4 rests of 60 s = 1140 s. The collected texts go into the failure message.
        assertTrue(texts.toString(), texts.containsAll(List.of("A", "B", "C", "19:00")));
    }

    @Test
    public void startWithNoStoredPresetsStillOpensTheFightScreen() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.preferences(context).edit().putString("bt_settings", "{\"presets\":[]}").commit();
        // The settings object is rebuilt from the preference just written and placed in the static
        // instance that the screens read.
        AppSettings.INSTANCE = BoxingTimerSettings.loadDefault(context);
        AppHost host = AppHost.start();
        host.activity.findViewById(R.id.startButton).performClick();
        AppHost.idle();
        assertTrue(host.top() instanceof FightFragment);
    }

    @Test
    public void showsLoadingUntilTheServiceAnswers() {
        // This activity is built directly rather than through AppHost and is idled only once, so
        // the first fragment is still the loading one.
        MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof LoadingFragment);
    }
}
