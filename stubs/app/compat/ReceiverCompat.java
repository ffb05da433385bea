// Stand-in for androidx core's receiver registration helper: registers with the given export flags
// (2 = exported, 4 = not exported).
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    /**
     * Flags pass on unchecked; androidx ContextCompat throws unless exactly one export flag is
     * set.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }
}
