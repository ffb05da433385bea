/*
 * Test fixture that starts the app under Robolectric. start builds and creates TimerService,
 * registers its binder so MainActivity's bindService reaches that same instance, sets up
 * MainActivity and drains the main looper. takeOverTicks then hands the training clock to the
 * test, and texts gathers the visible text of a view tree. Only one host is live at a time,
 * because start first shuts down the previous service's executor.
 */
package cz.galmetra.boxing.round.interval.timer2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.galmetra.boxing.round.interval.timer2.service.TimerService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Does the host's part that Robolectric leaves out: builds TimerService and registers its binder
 * for bindService; then starts MainActivity and runs the main looper.
 */
public final class AppHost {
    /**
     * Kept so a test can drive the service's lifecycle; service is the same instance the activity
     * binds to.
     */
    public ServiceController<TimerService> serviceController;
    public TimerService service;
    public ActivityController<MainActivity> activityController;
    public MainActivity activity;
    /** The last started host: a training it left running would keep rebuilding the notification. */
    private static AppHost last;

    public static AppHost start() {
        if (last != null) {
            // shutdownNow stops the earlier service's scheduled ticks so they do not keep running
            // beside the new host.
            last.service.executor.shutdownNow();
        }
        AppHost host = new AppHost();
        last = host;
        Application application = RuntimeEnvironment.getApplication();
        host.serviceController = Robolectric.buildService(TimerService.class).create();
        host.service = host.serviceController.get();
        // onBind(null) supplies the binder that bindService hands to MainActivity for this
        // component.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, TimerService.class), host.service.onBind(null));
        // setup takes the activity through create, start and resume.
        host.activityController = Robolectric.buildActivity(MainActivity.class).setup();
        host.activity = host.activityController.get();
        idle();
        // lets the screen transitions finish
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return host;
    }

    /** The fragment on top of MainActivity's container. */
    public Fragment top() {
        // The last entry in getFragments order; throws IndexOutOfBoundsException when there are no
        // fragments.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Stops the service's own once-a-second ticks, waits for one already running, and starts the
     * running training over from its first second; the test then runs service.tickTask by hand.
     */
    public void takeOverTicks() throws Exception {
        service.timerFuture.cancel(false);
        // get() blocks until the executor has run this empty task, which is queued after any tick
        // already submitted.
        service.executor.submit(() -> { }).get();
        service.tickCount = 0;
        service.phaseElapsed = 0;
        service.currentRound = 1;
        service.restAfterRound = 1;
        // Phase 1 is a round, and round 1 at second 0 matches a fresh start, so tick counts in the
        // tests start from zero.
        service.phase = 1;
        // Delivers anything the last tick posted to the main thread.
        idle();
    }

    public static void idle() {
        // Runs only tasks that are due now; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews (buttons and tabs included), in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false for a hidden view or one with a hidden ancestor, so whole hidden
        // subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        // TextViews with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, which is why the results follow the layout.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
