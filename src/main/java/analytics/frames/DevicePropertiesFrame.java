/*
 * Frame that wraps a given payload and tags it with the DEVICE_PROPERTIES frame type.
 */
package analytics.frames;

import com.flurry.sdk.FramePayload;
import com.flurry.sdk.FrameType;

public final class DevicePropertiesFrame extends ProtocolFrame {
  public DevicePropertiesFrame(FramePayload payload) {
    super(payload);
  }

  @Override
  public final FrameType getFrameType() {
    return FrameType.DEVICE_PROPERTIES;
  }
}
