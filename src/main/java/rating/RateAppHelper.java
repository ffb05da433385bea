/*
 * Sends an ACTION_VIEW intent for this package's store listing. It falls back to the web listing
 * when nothing handles the market: scheme.
 */
package rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page: the market: URI, or the https page where no store app handles it.
 */
public final class RateAppHelper {
    private RateAppHelper() {
    }

    public static void rate(Context context) {
        String id = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        // NEW_TASK lets a non-Activity context start it. NO_HISTORY keeps the store page out of
        // the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback carries only NEW_TASK. If nothing opens https either, that
            // ActivityNotFoundException propagates to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
