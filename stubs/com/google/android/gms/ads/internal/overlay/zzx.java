// Stand-in for a Google Mobile Ads SDK internal: the overlay state (a, b = stored strings,
// e = a flag) that overlay status codes update.
package com.google.android.gms.ads.internal.overlay;

public class zzx {
    public String a;
    public String b;
    public boolean e;
}
