package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.training.LoadingFragment;
import app.training.TrainingSettingsFragment;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void showsMainScreenAfterTheServiceFirstAnswers() {
        AppHost host = AppHost.start();
        List<Fragment> fragments = host.activity.u().getFragments();
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof TrainingSettingsFragment);
        List<String> texts = AppHost.texts(host.activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("A", "B", "C", "19:00")));
    }

    @Test
    public void showsLoadingUntilTheServiceAnswers() {
        MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        assertTrue(activity.u().getFragments().get(0) instanceof LoadingFragment);
    }
}
