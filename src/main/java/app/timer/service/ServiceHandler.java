/*
 * Runs inside TimerService and turns incoming Messenger commands into timer state changes.
 * handleMessage remembers the sender's replyTo Messenger, then dispatchCommand acts only on what
 * 32. It stores the requested TimerState and starts the once-per-second tick schedule for Running,
 * moves the service to the foreground for Paused, and cancels the schedule and leaves the
 * foreground for Stopped. It then replies with the service's current state.
 */
package app.timer.service;

import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import app.timer.message.ServiceMessage;
import app.timer.message.StateMessage;

import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;
import cz.galmetra.boxing.round.interval.timer2.service.TimerService;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ServiceHandler extends Handler {
    public final TimerService service;
    /**
     * The last non-null replyTo seen; a message without replyTo keeps the previous client.
     */
    public Messenger clientMessenger;

    public ServiceHandler(TimerService timerService) {
        service = timerService;
    }

    public final void dispatchCommand(int what, ServiceMessage serviceMessage) {
        // 32 is the state command; the reply always carries the service's current state
        if (what == 32) {
            // A message that is not a StateMessage, or that carries a null state, changes nothing
            // but still gets a reply.
            if (serviceMessage instanceof StateMessage) {
                Object state = ((StateMessage) serviceMessage).state;
                if (state != null) {
                    TimerService timerService = service;
                    // 1 = Running, 2 = Paused, 3 = Stopped
                    int ordinal = (timerService.state = (TimerState) state).ordinal();
                    // None (ordinal 0) is stored but starts no schedule and makes no foreground
                    // change.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                Future<?> future = timerService.timerFuture;
                                if (future != null) {
                                    // cancel(true) interrupts a tick in progress, and clearing the
                                    // field lets the next Running command start a fresh schedule
                                    // with reset counters.
                                    future.cancel(true);
                                    timerService.timerFuture = null;
                                }
                                // Passing true also removes the notification shown by
                                // startForeground.
                                timerService.stopForeground(true);
                            }
                        } else {
                            try {
                                // Foreground notifications need a non-zero id, and calling again
                                // with id 18 replaces that notification.
                                timerService.startForeground(18, timerService.buildNotification(null).build());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    } else {
                        TrainingPreset trainingPreset = ((StateMessage) serviceMessage).preset;
                        // Counters reset only when no schedule is active. Paused leaves timerFuture
                        // set, so a later Running command resumes without resetting the counters.
                        if (timerService.timerFuture == null) {
                            timerService.preset = trainingPreset;
                            timerService.tickCount = 0;
                            timerService.phaseElapsed = 0;
                            timerService.currentRound = 1;
                            timerService.restAfterRound = 1;
                            timerService.phase = 1;
                            // An initial delay of 0 runs the first tick at once, then every 1000
                            // ms; at a fixed rate, late ticks are followed by quicker ones to
                            // catch up.
                            timerService.timerFuture = timerService.executor.scheduleAtFixedRate(timerService.tickTask, 0L, 1000L, TimeUnit.MILLISECONDS);
                        }
                    }
                }
            }
            // The reply is built after any change, so it reports the new state, or the unchanged
            // one.
            StateMessage reply = new StateMessage(service.state);
            ServiceHandler serviceHandler = service.handler;
            if (serviceHandler != null) {
                // If no client has sent a replyTo yet, no reply is sent.
                Messenger messenger = serviceHandler.clientMessenger;
                if (messenger != null) {
                    try {
                        // The reply reuses the command's what (32), so the connector treats it as
                        // a state reply.
                        messenger.send(Message.obtain(null, what, 0, 0, reply));
                    } catch (RemoteException remoteException) {
                        remoteException.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message message) {
        if (message == null) {
            Log.e("BoxingTimer", "Received invalid handler message");
            return;
        }
        Messenger messenger = message.replyTo;
        if (messenger != null) {
            clientMessenger = messenger;
        }
        try {
            // A non-ServiceMessage obj throws ClassCastException here; it and any dispatch error
            // are printed and the message is dropped.
            dispatchCommand(message.what, (ServiceMessage) message.obj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
