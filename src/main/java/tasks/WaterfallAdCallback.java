/*
 * An immutable triple built per request; provider and adUnitId are typed Object, so readers cast
 * them back.
 */
package tasks;

/**
 * Kind 12: carries a waterfall request (the AdProvider and the unit id it asked for) to the load
 * listeners, which put the loaded ad into that provider's cache under that id.
 */
public final class WaterfallAdCallback {
    public final int kind;
    public final Object provider;
    public final Object adUnitId;

    public WaterfallAdCallback(int kind, Object provider, Object adUnitId) {
        this.kind = kind;
        this.provider = provider;
        this.adUnitId = adUnitId;
    }
}
