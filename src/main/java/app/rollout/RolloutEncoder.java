/*
 * Stateless singleton; the private constructor makes INSTANCE the only object.
 */
package app.rollout;

/**
 * The one encoder object RolloutsBase registers for the rollout types.
 */
public final class RolloutEncoder {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();

    private RolloutEncoder() {
    }
}
