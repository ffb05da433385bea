// Stand-in for a Firebase app handle: its context, the liveness check and the data-collection
// default. The stand-in is always active and collects nothing by default.
package app.firebase;

import android.content.Context;

public final class FirebaseHandle {
    public final Context context;

    public FirebaseHandle(Context context) {
        this.context = context;
    }

    public void ensureActive() {
    }

    /**
     * Fixed false, whereas FirebaseApp's data-collection default is true.
     */
    public boolean isDataCollectionDefaultEnabled() {
        return false;
    }
}
