/*
 * Each run first takes a snapshot of TimerService's fields, then advances them. The snapshot
 * becomes the foreground notification and is sent to any connected client; then one second is
 * added and the phase switches once its length is reached. Phases are 1 (round), 2 (rest) and 3
 * (ended). Example with 2 s rounds and one round: run 1 reports elapsed 0 and moves to 1; run 2
 * reports 1, reaches 2 and ends; run 3 reports the end and cancels the schedule.
 */
package tasks;

import android.os.Message;

import app.timer.TimerSnapshot;
import app.timer.message.SnapshotMessage;
import app.timer.service.ServiceHandler;
import app.timer.service.TimerState;

import cz.galmetra.boxing.round.interval.timer2.model.TrainingPreset;
import cz.galmetra.boxing.round.interval.timer2.service.TimerService;

/**
 * TimerService's once-a-second tick (kind 4): while Running it reports where the training stands
 * to the notification and the app, then moves one second on. Rounds and rests alternate, with a
 * rest only between rounds; after the last round the training has ended and the ticks stop.
 * Paused ticks change nothing, so the position is kept.
 */
public final class TickTask implements Runnable {
    public final Object target;
    public final int kind;

    public TickTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        TimerService service = (TimerService) target;
        TrainingPreset preset = service.preset;
        // A missing preset stops the tick the same way a non-Running state does.
        if (service.state != TimerState.Running || preset == null) {
            return;
        }
        // During a rest, the reported round is the one the rest follows.
        int round = service.phase == 2 ? service.restAfterRound : service.currentRound;
        TimerSnapshot snapshot = new TimerSnapshot(preset, service.state, service.tickCount, round, service.phase, service.phaseElapsed);
        try {
            // The same notification id is used on every tick, so the notification is replaced
            // rather than added. A failure here is logged and the tick goes on.
            service.startForeground(18, service.buildNotification(snapshot).build());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        ServiceHandler handler = service.handler;
        if (handler != null && handler.clientMessenger != null) {
            try {
                // Sent only when a client messenger is registered. A failed send is logged and
                // does not stop the advance.
                handler.clientMessenger.send(Message.obtain(null, 0x21, 0, 0, new SnapshotMessage(snapshot)));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (service.phase == 3) {
            if (service.timerFuture != null) {
                // cancel(false) does not interrupt a run in progress, but no later scheduled run
                // starts.
                service.timerFuture.cancel(false);
            }
            return;
        }
        service.tickCount++;
        service.phaseElapsed++;
        if (service.phase == 1 && service.phaseElapsed >= preset.getRoundLength()) {
            service.phaseElapsed = 0;
            // currentRound counts from 1. With 3 rounds, the end comes when round 3's time is up,
            // and no rest follows it.
            if (service.currentRound >= preset.getRoundCount()) {
                service.phase = 3;
            } else {
                service.phase = 2;
                service.restAfterRound = service.currentRound;
            }
        } else if (service.phase == 2 && service.phaseElapsed >= preset.getRestTime()) {
            service.phaseElapsed = 0;
            service.phase = 1;
            service.currentRound++;
        }
    }
}
