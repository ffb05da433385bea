// Stand-in for a Google Mobile Ads SDK internal: a value passed to zzapl; only its type is used.
package com.google.android.gms.internal.ads;

public class zzapq {
}
