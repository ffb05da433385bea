// Stand-in for a Play Billing library internal: helpers that read a billing response code from a
// result intent (zze) and log a warning (zzk).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** A response code read from a result intent. */
    public static final class Response {
        public final int a;

        public Response(int code) {
            this.a = code;
        }
    }

    /**
     * The code is the intent's "RESPONSE_CODE" extra, 0 when the extra is missing; a null intent
     * gives 6 (error).
     */
    public static Response zze(Intent intent, String tag) {
        if (intent == null) {
            Log.w(tag, "Got null intent");
            return new Response(6);
        }
        return new Response(intent.getIntExtra("RESPONSE_CODE", 0));
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
