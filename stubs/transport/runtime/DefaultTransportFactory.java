// Stand-in for a Google Data Transport internal: the default transport factory; each transport it
// gives drops its events.
package transport.runtime;

import transport.api.EventEncoding;
import transport.api.EventTransport;
import transport.api.EventTransportFactory;

public final class DefaultTransportFactory implements EventTransportFactory {
    public EventTransport getTransport(String name, EventEncoding encoding, Object transformer) {
        return new EventTransport();
    }
}
