/*
 * Immutable value for one rollout assignment: equality and hashing cover all five fields, and
 * toString lists them. Loading this class initializes RolloutsBase, whose static block registers
 * the rollout encoder for it.
 */
package app.rollout;

import text.ValueFormatter;

public final class RolloutAssignment extends RolloutsBase {

    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    /**
     * The four string fields must be non-null, because equals and hashCode call methods on them.
     */
    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutAssignment) {
            RolloutAssignment other = (RolloutAssignment) obj;
            return rolloutId.equals(other.rolloutId) &&
                variantId.equals(other.variantId) &&
                parameterKey.equals(other.parameterKey) &&
                parameterValue.equals(other.parameterValue) &&
                templateVersion == other.templateVersion;
        }
        return false;
    }

    public final int hashCode() {
        // 0xf4243 is 1000003, the same multiplier used below. Each step multiplies by it and XORs
        // in the next field's hash, overflowing silently in int.
        int result = rolloutId.hashCode() ^ 0xf4243;
        result = (result * 1000003) ^ variantId.hashCode();
        result = (result * 1000003) ^ parameterKey.hashCode();
        result = (result * 1000003) ^ parameterValue.hashCode();
        // Folds the long into an int by XORing its high and low 32 bits, as Long.hashCode does.
        result = (result * 1000003) ^ (int) ((templateVersion >>> 32) ^ templateVersion);
        return result;
    }

    public final String toString() {
        return ValueFormatter.format(
            new StringBuilder("RolloutAssignment{rolloutId=").append(rolloutId).append(", variantId=").append(variantId)
            .append(", parameterKey=").append(parameterKey).append(", parameterValue=").append(parameterValue)
            .append(", templateVersion="), templateVersion, "}"
        );
    }
}
