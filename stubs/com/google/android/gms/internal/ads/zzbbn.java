// Stand-in for a Google Mobile Ads SDK internal: one feature flag with its default value (zza).
package com.google.android.gms.internal.ads;

public final class zzbbn {
    public final Object zza;

    public zzbbn(Object defaultValue) {
        this.zza = defaultValue;
    }
}
