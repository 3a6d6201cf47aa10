/*
 * Frame that reports the app's orientation. setOrientation ignores zero and any value equal to the
 * last one sent, remembers each new value in a static field and sends it through the router.
 */
package analytics.frames;

import com.flurry.sdk.FramePayload;
import com.flurry.sdk.FrameType;

public final class AppOrientationFrame extends ProtocolFrame {
  public static int lastOrientation;

  public AppOrientationFrame(FramePayload payload) {
    super(payload);
  }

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
