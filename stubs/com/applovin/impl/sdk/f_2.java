// Stand-in for an AppLovin SDK internal: b() hands a value to an f_2.a_2 listener. The stand-in
// SDK does nothing with it.
package com.applovin.impl.sdk;

public final class f_2 {
    private f_2() {
    }

    public static final class a_2 {
    }

    public static void b(a_2 listener, int value) {
    }
}
