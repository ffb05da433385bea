/*
 * Opens from an intent, checks for the notification-tap action (which needs no handling), then
 * closes at once without showing any screen.
 */
package cz.galmetra.boxing.round.interval.timer2.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NotificationConsumerActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        if("notification_tap".equals(intent.getAction())) {
            // klepnutí na notifikaci nevyžaduje žádnou další akci
        }

        // Runs for every action, so the activity always closes at once.
        finish();
    }

}
