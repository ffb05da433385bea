// Stand-in for a Google Play services internal: a connection's callback, told of a status (o).
package com.google.android.gms.common.api.internal;

import app.status.ConnectionStatus;

public interface C_2 {
    void o(ConnectionStatus status);
}
