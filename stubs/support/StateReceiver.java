// Stand-in for a library internal: a broadcast receiver registered for state changes.
package support;

import android.content.BroadcastReceiver;

public abstract class StateReceiver extends BroadcastReceiver {
}
