// Stand-in for a Google Mobile Ads SDK internal: the task that reports a named overlay event.
// The stand-in has no overlay to notify, so running it does nothing.
package com.google.android.gms.ads.internal.overlay;

import java.util.Map;

public final class zzv implements Runnable {
    private final zzx a;
    private final String b;
    private final Map c;

    public zzv(zzx overlay, String event, Map params) {
        this.a = overlay;
        this.b = event;
        this.c = params;
    }

    @Override
    public void run() {
    }
}
