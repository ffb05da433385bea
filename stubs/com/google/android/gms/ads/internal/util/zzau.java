// Stand-in for a Google Mobile Ads SDK internal: the debug gesture helper a container feeds with
// touches. The stand-in keeps the given strings and ignores touches.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.view.MotionEvent;

public final class zzau {
    private final Context a;
    private String b;
    private String c;
    private String d;

    public zzau(Context context, String value) {
        this.a = context;
        this.b = value;
    }

    public void zzo(String value) {
        this.c = value;
    }

    public void zzn(String value) {
        this.d = value;
    }

    public void zzm(MotionEvent motionEvent) {
    }
}
