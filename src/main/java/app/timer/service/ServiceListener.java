package app.timer.service;

/**
 * The screen host that ServiceConnector tells about the service's replies (MainActivity).
 */
public interface ServiceListener {
}
