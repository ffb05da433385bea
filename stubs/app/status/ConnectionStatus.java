// Stand-in for a Google Play services internal: the outcome of a connection attempt; only its
// type is used.
package app.status;

public final class ConnectionStatus {
}
