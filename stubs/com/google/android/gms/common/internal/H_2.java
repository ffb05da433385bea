// Stand-in for a Google Play services internal: precondition checks. i() rejects null.
package com.google.android.gms.common.internal;

import java.util.Objects;

public final class H_2 {
    private H_2() {
    }

    public static <T> T i(T value) {
        return Objects.requireNonNull(value);
    }
}
