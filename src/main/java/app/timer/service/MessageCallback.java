/*
 * Handler callback whose behaviour depends on type. Type 0 treats target as a ServiceConnector and
 * passes each message's ServiceMessage payload to its static reply handler. Any other type treats
 * target as PendingTasks and accepts only what 0 messages. The returned boolean tells the Handler
 * whether the message was consumed.
 */
package app.timer.service;

import android.os.Handler;
import android.os.Message;

import app.compat.PendingTasks;
import app.timer.message.ServiceMessage;

import com.applovin.impl.mediation.v_2;

public final class MessageCallback implements Handler.Callback {
    public final int type;
    public final Object target;

    public MessageCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0:
                // Forwards service replies to the connector
                ServiceConnector connector = (ServiceConnector) this.target;
                boolean handled = true;
                try {
                    ServiceConnector.handleServiceMessage(connector, message, (ServiceMessage) message.obj);
                } catch (Exception exception) {
                    connector.getClass();
                    exception.printStackTrace();
                    // Returning false lets the Handler fall through to its own handleMessage after
                    // a failed reply. This covers a ClassCastException from a payload that is not
                    // a ServiceMessage.
                    handled = false;
                }
                return handled;
            default:
                if (message.what != 0) {
                    return false;
                }
                PendingTasks pendingTasks = (PendingTasks) this.target;
                v_2.p(message.obj);
                synchronized (pendingTasks.lock) {
                    return true;
                }
        }
    }
}
