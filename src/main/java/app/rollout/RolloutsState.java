/*
 * Value wrapper around a set of rollout assignments. Equality and hashing defer to the set, so
 * element order does not matter.
 */
package app.rollout;

import java.util.HashSet;
import java.util.Set;

public final class RolloutsState {

    public final Set rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        // The given set is stored as is, so later changes to it change equals and hashCode.
        this.rolloutAssignments = rolloutAssignments;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            return rolloutAssignments.equals(((RolloutsState) obj).rolloutAssignments);
        }
        return false;
    }

    public final int hashCode() {
        return rolloutAssignments.hashCode() ^ 0xf4243;
    }

    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + rolloutAssignments + "}";
    }
}
