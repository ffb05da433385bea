// Stand-in for a Google Mobile Ads SDK internal: the ad overlay screen state that a close button
// click updates (x = close reason, b = the hosting activity).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzm {
    public int x;
    public Activity b;
}
