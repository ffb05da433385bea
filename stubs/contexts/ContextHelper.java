// Stand-in for an androidx core internal: the base of the context/permission helpers; it has no
// members of its own.
package contexts;

public abstract class ContextHelper {
}
