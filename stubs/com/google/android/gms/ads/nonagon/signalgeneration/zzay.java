// Stand-in for a Google Mobile Ads SDK internal: a signal-generation result value; only its type
// is used.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzay {
}
