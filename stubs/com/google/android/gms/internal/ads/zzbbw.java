// Stand-in for a Google Mobile Ads SDK internal: the feature flag constants. zzkC is off by default.
package com.google.android.gms.internal.ads;

public final class zzbbw {
    public static final zzbbn zzkC = new zzbbn(Boolean.FALSE);

    private zzbbw() {
    }
}
