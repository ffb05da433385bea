// Stand-in for a Firebase components internal: a provider that gives its value on demand.
package inject;

public interface LazyProvider {
    Object get();
}
