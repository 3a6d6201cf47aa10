package analytics.frames;

import com.flurry.sdk.ji;
import com.flurry.sdk.t2_2;

public final class DevicePropertiesFrame extends ProtocolFrame {
  public DevicePropertiesFrame(t2_2 payload) {
    super(payload);
  }

  @Override
  public final ji getFrameType() {
    return ji.DEVICE_PROPERTIES;
  }
}
