// Stand-in for an AppLovin SDK internal: p() is handed a message payload. The stand-in does
// nothing with it.
package com.applovin.impl.mediation;

public final class v_2 {
    private v_2() {
    }

    public static void p(Object value) {
    }
}
