// Stand-in for a Google Data Transport internal: the transport factory type.
package transport.api;

public interface EventTransportFactory {
}
