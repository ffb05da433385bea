/*
 * Checks three small compatibility pieces, each built fresh in its own test: the permission
 * request filter, equality of RolloutAssignment, and a MessageCallback wrapped around a
 * PendingTasks instance. The tests share no state and need no particular order.
 */
package cz.galmetra.boxing.round.interval.timer2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Message;

import app.compat.PendingTasks;
import app.compat.PermissionHelper;
import app.rollout.RolloutAssignment;
import app.rollout.RolloutsBase;
import app.timer.service.MessageCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompatHelpersTest {
    @Test
    public void belowApi33TheNotificationPermissionIsLeftOutOfTheRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so it is overwritten by reflection to 32, one level
        // below 33. The real value is saved first so the finally block can restore it even if the
        // request throws. Left changed, it would affect later tests running in the same process.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            PermissionHelper.requestPermissionsFiltered(activity,
                    new String[] {"android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA"}, 7);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Robolectric's shadow records the last requestPermissions call. Only CAMERA being left
        // shows that the filter dropped POST_NOTIFICATIONS and kept the rest.
        assertArrayEquals(new String[] {"android.permission.CAMERA"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aRolloutAssignmentEqualsOnlyAnotherAssignment() {
        RolloutAssignment assignment = new RolloutAssignment("r", "v", "k", "p", 1);
        assertEquals(assignment, new RolloutAssignment("r", "v", "k", "p", 1));
        // Comparing against an anonymous RolloutsBase subclass shows that equals returns false for
        // another type instead of throwing.
        assertFalse(assignment.equals(new RolloutsBase() { }));
    }

    @Test
    public void aPendingTaskCallbackTakesMessageZeroAndPassesOthersOn() {
        MessageCallback callback = new MessageCallback(new PendingTasks(), 1);
        // Message.obtain with a null handler and what 0 builds the message this callback consumes,
        // so it returns true. Any other what value, such as 5, must return false so a Handler
        // using this callback passes it on to its own handleMessage.
        assertTrue(callback.handleMessage(Message.obtain(null, 0)));
        assertFalse(callback.handleMessage(Message.obtain(null, 5)));
    }
}
