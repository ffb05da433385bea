// Stand-in for the Play Billing library's purchase broadcast receiver. register() registers it
// once (exported or not, per exported); the stand-in receives no purchases, so broadcasts are
// ignored.
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.compat.ReceiverCompat;

public final class PurchaseUpdateReceiver extends BroadcastReceiver {
    public boolean registered;
    public final boolean exported;

    public PurchaseUpdateReceiver(boolean exported) {
        this.exported = exported;
    }

    public synchronized void register(Context context, IntentFilter filter) {
        if (!registered) {
            ReceiverCompat.registerReceiver(context, this, filter, exported ? 2 : 4);
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
