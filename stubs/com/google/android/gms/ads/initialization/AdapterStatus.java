// Stand-in for the Google Mobile Ads SDK's AdapterStatus: one mediation adapter's state. The
// stand-in SDK has no adapters, so none is made.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    State getInitializationState();

    String getDescription();

    enum State {
        /**
         * The SDK's State also has NOT_READY.
         */
        READY
    }
}
