// Stand-in for a Google Play services internal: a listener told of a connection status.
package com.google.android.gms.common.internal;

import app.status.ConnectionStatus;

public interface d_2 {
    void a(ConnectionStatus status);
}
