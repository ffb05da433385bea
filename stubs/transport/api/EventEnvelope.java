// Stand-in for a Google Data Transport internal: an event payload with its priority.
package transport.api;

public final class EventEnvelope {
    private final Object payload;
    private final EventPriority priority;

    public EventEnvelope(Object payload, EventPriority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
