// Stand-in for a Google Mobile Ads SDK internal: a future callback, told of a failure (zza) or a
// result (zzb).
package com.google.android.gms.internal.ads;

public interface zzgcf {
    void zza(Throwable failure);

    void zzb(Object result);
}
