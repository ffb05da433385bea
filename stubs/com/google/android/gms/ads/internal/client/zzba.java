// Stand-in for a Google Mobile Ads SDK internal: the flag registry. zzc() gives the registry and
// zza(flag) gives the flag's value; the stand-in has no remote flags, so it is the flag's default.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbbn;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object zza(zzbbn flag) {
        return flag.zza;
    }
}
