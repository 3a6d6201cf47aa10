// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a key/value payload (session properties, time zone).
package analytics.frames;

import com.flurry.sdk.FramePayload;

import java.util.Map;

public class KeyValuePayload extends FramePayload {
    public KeyValuePayload(Map<String, Map<String, String>> values, int kind) {
    }

    public KeyValuePayload(String value) {
    }
}
