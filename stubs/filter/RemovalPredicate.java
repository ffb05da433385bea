// Stand-in for a library internal: a predicate that picks the list elements to remove.
package filter;

import java.util.function.Predicate;

public interface RemovalPredicate extends Predicate<Object> {
}
