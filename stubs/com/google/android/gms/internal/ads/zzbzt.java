// Stand-in for a Google Mobile Ads SDK internal: a receiver of zzapq values.
package com.google.android.gms.internal.ads;

public interface zzbzt {
    void zzd(zzapq value);
}
