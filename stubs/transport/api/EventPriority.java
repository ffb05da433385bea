// Stand-in for a Google Data Transport internal: an event's priority.
package transport.api;

public enum EventPriority {
    DEFAULT
}
