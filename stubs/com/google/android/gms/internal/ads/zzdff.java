// Stand-in for a Google Mobile Ads SDK internal: a receiver of a signal result (zza) or an error
// message (zzb).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzay;

public interface zzdff {
    void zza(zzay result);

    void zzb(String message);
}
