/*
 * Frame carrying a session-properties payload that reports FrameType.SESSION_PROPERTIES.
 * valueParams wraps one string in a new map under the key "value".
 */
package analytics.frames;

import com.flurry.sdk.FramePayload;
import com.flurry.sdk.FrameType;

import java.util.HashMap;
import java.util.Map;

public final class SessionPropertiesEvent extends BaseFrame {
  public SessionPropertiesEvent(FramePayload snapshot) {
    super(snapshot);
  }

  public static Map<String,String> valueParams(String value) {
    Map<String,String> result = new HashMap<>();
    result.put("value", value);
    return result;
  }

  @Override
  public final FrameType getFrameType() {
    return FrameType.SESSION_PROPERTIES;
  }
}
