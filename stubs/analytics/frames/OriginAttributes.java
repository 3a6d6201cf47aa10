// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): origin attributes.
package analytics.frames;

import java.util.HashMap;
import java.util.Map;

public class OriginAttributes {
    public String version;
    public Map<String, String> attributes = new HashMap<>();
}
