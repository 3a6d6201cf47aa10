/*
 * Observer of PushState values that sends a push frame tagged 15 only for a non-null name that
 * differs from the last one sent, and only when enabled.
 */
package analytics.frames;

import java.util.Collections;

public final class DedupeFrameHandler implements DataObserver {
  public String lastName;

  @Override
  public final void handle(final Object obj) {
    String str = ((PushState) obj).name;
    boolean enabled = ((PushState) obj).enabled;
    if (str != null) {
      if (str.equals(this.lastName) == false) {
        if (enabled) {
          Collections.emptyMap();
          // lastName changes only when a frame is sent, so a disabled state keeps the earlier name
          // for comparison.
          this.lastName = str;
          FrameRouter.getInstance().send(new TypedFrame(new PushPayload(str, enabled), 15));
          return;
        }
        return;
      }
      return;
    }
  }
}
