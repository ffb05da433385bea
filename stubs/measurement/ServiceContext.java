// Stand-in for a Google Analytics measurement internal: the measurement service's context; only
// its type is used.
package measurement;

public final class ServiceContext {
}
