// Stand-in for a Google Data Transport internal: names an event encoding, e.g. "json".
package transport.api;

public final class EventEncoding {
    private final String name;

    public EventEncoding(String name) {
        this.name = name;
    }
}
