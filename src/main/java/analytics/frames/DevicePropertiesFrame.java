package analytics.frames;

import com.flurry.sdk.FrameType;
import com.flurry.sdk.t2_2;

public final class DevicePropertiesFrame extends ProtocolFrame {
  public DevicePropertiesFrame(t2_2 payload) {
    super(payload);
  }

  @Override
  public final FrameType getFrameType() {
    return FrameType.DEVICE_PROPERTIES;
  }
}
