// Stand-in for a Firebase encoders internal: collects an encoder for each registered type.
package encoder;

import java.util.HashMap;
import java.util.Map;

public final class EncoderConfigBuilder {
    private final Map<Class, Object> encoders = new HashMap<>();

    public void register(Class type, Object encoder) {
        encoders.put(type, encoder);
    }
}
