package analytics.frames;

import com.flurry.sdk.FrameType;
import com.flurry.sdk.t2_2;

public final class AppOrientationFrame extends ProtocolFrame {
  public static int lastOrientation;

  public AppOrientationFrame(t2_2 payload) {
    super(payload);
  }

  /**
   * Zero and repeats of the last value are skipped, so only changes are sent. The last value is
   * static and shared by all callers.
   */
  public static void setOrientation(final int i) {
    if (i == 0) {
      return;
    }
    if (lastOrientation == i) {
      return;
    }
    lastOrientation = i;
    FrameRouter.getInstance().send(
            new AppOrientationFrame(new IntPayload(i, 1)));
  }

  @Override
  public final FrameType getFrameType() {
    return FrameType.APP_ORIENTATION;
  }
}
