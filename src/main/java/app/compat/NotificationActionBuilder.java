/*
 * Holds the fields for one notification action. The constructor sets every field: a fixed resource
 * icon, a title passed through NotificationBuilder.prepareText, the given pending intent, a new
 * empty extras bundle, and generated replies allowed. Only enabled, icon and iconResId are not
 * final, so they can change after construction.
 */
package app.compat;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import cz.galmetra.boxing.round.interval.timer2.R;

public final class NotificationActionBuilder {
    public boolean enabled;
    public IconCompat icon;
    public int iconResId;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final boolean allowGeneratedReplies;

    public NotificationActionBuilder(final String title, final PendingIntent actionIntent) {
        final IconCompat icon = IconCompat.createWithResource(R.drawable.ic_notification_action);
        final Bundle bundle = new Bundle();
        this.enabled = true;
        this.icon = icon;
        // iconResId is set only when icon.getType() returns TYPE_RESOURCE; otherwise it stays 0.
        if (icon.getType() == IconCompat.TYPE_RESOURCE) {
            this.iconResId = icon.getResId();
        }
        this.title = NotificationBuilder.prepareText(title);
        this.actionIntent = actionIntent;
        this.extras = bundle;
        this.allowGeneratedReplies = true;
        this.enabled = true;
    }

}
