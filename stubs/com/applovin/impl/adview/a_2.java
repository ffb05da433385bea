// Stand-in for an AppLovin SDK internal: an ad view controller told of a new state by s(). The
// stand-in shows no ad, so it does nothing.
package com.applovin.impl.adview;

public final class a_2 {
    public static void s(a_2 controller, int value) {
    }
}
