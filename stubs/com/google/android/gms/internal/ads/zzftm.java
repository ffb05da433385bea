// Stand-in for a Google Mobile Ads SDK internal: an overlay status with a code (zza) and a value
// (zzb).
package com.google.android.gms.internal.ads;

public interface zzftm {
    int zza();

    String zzb();
}
