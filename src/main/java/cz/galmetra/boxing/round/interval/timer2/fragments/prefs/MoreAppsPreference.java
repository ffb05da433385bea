/*
 * A button-style preference labelled with the more_apps string. Clicking it first tries to open a
 * market: link in an installed store app, and if no app handles that scheme it opens the https
 * store page instead.
 */
package cz.galmetra.boxing.round.interval.timer2.fragments.prefs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import cz.galmetra.boxing.round.interval.timer2.R;
import cz.galmetra.boxing.round.interval.timer2.view.prefs.ButtonPreference;

public class MoreAppsPreference extends ButtonPreference {
    public MoreAppsPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MoreAppsPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public MoreAppsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreAppsPreference(Context context) {
        // Passing null attributes and style 0 routes through the three-argument constructor.
        super(context, null, 0);
    }

    @Override
    public final int getLabelRes() {
        return R.string.more_apps;
    }

    @Override
    public final void onClick(View view) {
        // A preference with no context ignores the click.
        Context context = mContext;
        if (context == null)
            return;

        try {
            String link = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
            Uri uri = Uri.parse("market://dev?id=YOUR_DEVELOPER_ID");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen off the back stack once the user leaves it;
            // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The fallback carries no flags; if it fails too, the outer catch logs the error
                // and the click does nothing.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
