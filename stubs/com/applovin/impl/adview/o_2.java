// Stand-in for an AppLovin SDK internal that the build shares as a small multi-purpose object,
// chosen by kind: kind 21 is a success continuation that passes the value on unchanged; kind 16
// is only handed to a transport as its schedule callback.
package com.applovin.impl.adview;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class o_2 implements SuccessContinuation {
    private final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object value) {
        if (kind != 21) {
            throw new IllegalStateException("o_2 kind " + kind + " is not a continuation");
        }
        return Tasks.forResult(value);
    }
}
