// Stand-in for a Google Analytics measurement internal: intercepts an event before it is logged.
package measurement;

import android.os.Bundle;

public interface EventInterceptor {
    void onEvent(String origin, String name, Bundle params);
}
