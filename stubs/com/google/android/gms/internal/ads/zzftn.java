// Stand-in for a Google Mobile Ads SDK internal: a listener given overlay statuses.
package com.google.android.gms.internal.ads;

public interface zzftn {
    void zza(zzftm status);
}
