/*
 * Holds a timer listener and an optional timer. cancelTimer stops the timer and clears the field,
 * and does nothing when no timer is set.
 */
package analytics.frames;

import com.flurry.sdk.TimerListener;

import java.util.Timer;

public final class TimerController {
  public Timer timer;
  public TimerListener listener;

  public TimerController(TimerListener listener) {
    this.listener = listener;
  }

  /**
   * Synchronized, so the timer is cancelled and cleared as one step on this object's lock.
   */
  public final synchronized void cancelTimer() {
    if (this.timer != null) {
      this.timer.cancel();
      this.timer = null;
    }
  }
}
