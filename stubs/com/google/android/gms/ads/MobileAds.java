// Stand-in for the Google Mobile Ads SDK's MobileAds: initialization completes at once, with no
// mediation adapters to report.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Calls back synchronously; the SDK reports initialization asynchronously.
            listener.onInitializationComplete(Collections::emptyMap);
        }
    }
}
