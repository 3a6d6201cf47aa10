/*
 * Builds a single Scheduler that posts to the main looper when the class is first loaded. Any
 * failure or null during that setup is rethrown through ExceptionHelper.
 */
package app.scheduler;

import io.reactivex.Scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;

public final class MainScheduler {
  public static final Scheduler mainScheduler;

  static {
    Scheduler scheduler;
    try {
      // Reading the holder field triggers the holder's class load, which is when the main-looper
      // Handler gets created.
      scheduler = MainSchedulerHolder.scheduler;
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
    mainScheduler = scheduler;
  }

  public static Scheduler getMainScheduler() {
    return Objects.requireNonNull(mainScheduler, "scheduler == null");
  }

  public static final class MainSchedulerHolder {
    public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()),
        false);
  }
}
