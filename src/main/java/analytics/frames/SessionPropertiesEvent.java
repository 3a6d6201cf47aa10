package analytics.frames;

import com.flurry.sdk.FrameType;
import com.flurry.sdk.t2_2;

import java.util.HashMap;
import java.util.Map;

public final class SessionPropertiesEvent extends BaseFrame {
  public SessionPropertiesEvent(t2_2 snapshot) {
    super(snapshot);
  }

  /**
   * Builds a one-entry map under the key "value". A null value is stored as is.
   */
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
