// Stand-in for a library internal holding a default interval. The stand-in's default is zero.
package support;

import java.time.Duration;

public final class Intervals {
    public static final Duration defaultInterval = Duration.ZERO;

    private Intervals() {
    }
}
