/*
 * ServiceConnection for the timer service. On connect it wraps the binder in a Messenger for
 * sending and builds a main-looper reply Messenger whose handler callback is a MessageCallback. It
 * then records the bound state, the listener and itself on the shared ServiceConnector and asks
 * for the state. On disconnect it only clears the bound flag and the service messenger.
 */
package app.timer.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import app.timer.message.StateMessage;
import app.timer.service.MessageCallback;
import app.timer.service.ServiceConnector;
import app.timer.service.ServiceListener;

/**
 * Binds the app to TimerService: fills the ServiceConnector's link fields and asks the service
 * for its state, whose reply brings up the main screen.
 */
public final class TimerServiceConnection implements ServiceConnection {
    public final ServiceConnector connector;
    public final ServiceListener listener;

    public TimerServiceConnection(ServiceConnector connector, ServiceListener listener) {
        this.connector = connector;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        connector.serviceMessenger = new Messenger(binder);
        connector.replyMessenger = new Messenger(new Handler(Looper.getMainLooper(), new MessageCallback(connector, 0)));
        connector.bound = true;
        connector.listener = listener;
        connector.connection = this;
        // Sent last, after every connector field is set, so the reply finds a reply messenger and
        // a listener already in place.
        connector.sendToService(new StateMessage(null));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connector.bound = false;
        connector.serviceMessenger = null;
    }
}
