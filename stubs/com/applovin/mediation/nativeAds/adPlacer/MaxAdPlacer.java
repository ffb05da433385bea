// Stand-in for AppLovin's native ad placer: a() hands it a position. The stand-in places no ads,
// so it does nothing.
package com.applovin.mediation.nativeAds.adPlacer;

public final class MaxAdPlacer {
    public static void a(MaxAdPlacer placer, int position) {
    }
}
