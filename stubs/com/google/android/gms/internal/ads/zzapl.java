// Stand-in for a Google Mobile Ads SDK internal: a listener given a zzapq value.
package com.google.android.gms.internal.ads;

public interface zzapl {
    void zza(zzapq value);
}
