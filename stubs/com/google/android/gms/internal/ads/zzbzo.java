// Stand-in for a Google Mobile Ads SDK internal: the SDK's executors. zze runs a task at once on
// the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzbzo {
    public static final Executor zze = Runnable::run;

    private zzbzo() {
    }
}
