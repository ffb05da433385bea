package app.rollout;

import encoder.EncoderConfigBuilder;

/**
 * The static block runs once, on first class load; VERSION is always 0.
 */
public abstract class RolloutsBase {

    public static final int VERSION;
    public static final EncoderConfigBuilder ENCODERS;

    static {
        VERSION = 0;
        // Registers the encoder for the rollout types
        EncoderConfigBuilder builder = new EncoderConfigBuilder();
        RolloutEncoder encoder = RolloutEncoder.INSTANCE;
        builder.register(RolloutsBase.class, encoder);
        builder.register(RolloutAssignment.class, encoder);
        // Kept, so the registrations reach whoever encodes the rollout types.
        ENCODERS = builder;
    }
}
