// Stand-in for a Google Play services internal: the API manager, with its handler (o) and its
// connection callbacks by API key (l, a_2 -> C_2).
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class h_2 {
    public final Handler o;
    public final Map<a_2, C_2> l = new ConcurrentHashMap<>();

    public h_2(Handler handler) {
        this.o = handler;
    }
}
