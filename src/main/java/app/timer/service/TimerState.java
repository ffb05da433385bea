/*
 * Timer lifecycle states; ordinals 1 to 3 select ServiceHandler's command branches.
 */
package app.timer.service;

public enum TimerState {
    None,
    Running,
    Paused,
    Stopped;

    TimerState() {
    }
}
