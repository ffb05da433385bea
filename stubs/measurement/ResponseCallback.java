// Stand-in for a Google Analytics measurement internal: told of an upload's network response.
package measurement;

import java.io.IOException;
import java.util.Map;

public interface ResponseCallback {
    void onResponse(String appId, int status, IOException error, byte[] body, Map headers);
}
