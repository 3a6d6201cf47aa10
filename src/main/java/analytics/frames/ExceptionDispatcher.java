/*
 * Fans each uncaught exception out to every registered handler, then to the default handler that
 * was installed before this one. The constructor saves that previous default and replaces it
 * JVM-wide with a ChainedHandler, which reads the shared handler map under its lock.
 */
package analytics.frames;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ExceptionDispatcher {
  public static ExceptionDispatcher instance;

  public final Thread.UncaughtExceptionHandler defaultHandler;

  /**
   * Only the keys are used, and WeakHashMap holds them weakly, so a handler that is no longer
   * referenced elsewhere drops out on its own.
   */
  public final Map<Thread.UncaughtExceptionHandler, Void> handlers;

  public ExceptionDispatcher() {
    handlers = new WeakHashMap<>();
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new ChainedHandler());
  }

  public final class ChainedHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
      Set<Thread.UncaughtExceptionHandler> allHandlers;
      synchronized (handlers) {
        // Copies the keys under the lock, so a handler added or removed during dispatch cannot
        // disturb the loop.
        allHandlers = new HashSet<>(handlers.keySet());
      }
      for (Thread.UncaughtExceptionHandler handler : allHandlers) {
        // Each failure is swallowed, so one throwing handler cannot stop the rest or the previous
        // default.
        try {
          handler.uncaughtException(thread, ex);
        } catch (Throwable ignored) {
        }
      }

      if (defaultHandler != null) {
        try {
          defaultHandler.uncaughtException(thread, ex);
        } catch (Throwable ignored) {
        }
      }
    }
  }
}
