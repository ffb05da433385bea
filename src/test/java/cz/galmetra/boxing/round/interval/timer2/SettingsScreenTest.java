package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    @Test
    public void settingsButtonOpensThePreferencesAndBackLeaves() {
        AppHost host = AppHost.start();
        host.activity.findViewById(R.id.settings_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.activity.u().getFragments().get(0) instanceof SettingsFragment);
        List<String> texts = AppHost.texts(host.activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Sound", "Vibrations", "Countdown duration", "Gong type", "1.0")));

        host.activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.activity.u().getFragments().get(0) instanceof TrainingSettingsFragment);
    }

    @Test
    public void soundRowTogglesTheSettingTheTrainingReads() {
        AppHost host = AppHost.start();
        host.activity.findViewById(R.id.settings_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (View row : host.activity.getWindow().getDecorView().getTouchables()) {
            TextView title = row.findViewById(android.R.id.title);
            if (title != null && "Sound".contentEquals(title.getText())) {
                row.performClick();
            }
        }
        assertFalse(AppSettings.INSTANCE.isSoundEnabled(host.activity));
    }
}
