/*
 * FutureTask that also keeps a weak reference to its wrapped runnable, so
 * RunnablePriorityComparator can read that runnable's priority.
 */
package analytics.frames;

import java.lang.ref.WeakReference;
import java.util.concurrent.FutureTask;

public final class PriorityFutureTask<V> extends FutureTask<V> {
  public final WeakReference<Runnable> runnableRef;

  public PriorityFutureTask(Runnable runnable, V result) {
    super(runnable, result);
    new WeakReference<>(null);
    this.runnableRef = new WeakReference<>(runnable);
  }
}
