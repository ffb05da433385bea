// Stand-in for a Google Analytics measurement internal: handles an upload's network response. The
// stand-in uploads nothing, so there is nothing to handle.
package measurement;

import java.io.IOException;
import java.util.Map;

public final class UploadHandler {
    public void handleResponse(String appId, int status, IOException error, byte[] body, Map headers) {
    }
}
