// Stand-in for a Google Data Transport internal: one named transport. The stand-in sends nothing,
// so scheduled events are dropped.
package transport.api;

public final class EventTransport {
    public void schedule(EventEnvelope event, Object callback) {
    }
}
