package app.timer.message;

/**
 * What travels in Message.obj between the app and TimerService.
 */
public abstract class ServiceMessage {
}
