/*
 * Orders runnables by ascending priority value in mode 0 and treats all pairs as equal in any
 * other mode. getPriority reads the priority from a PriorityRunnable directly, or through a
 * PriorityFutureTask's weak reference.
 */
package analytics.frames;

import java.util.Comparator;

public final class RunnablePriorityComparator implements Comparator {
  // Selects the comparison; only mode 0 orders by priority.
  public final int mode;

  public RunnablePriorityComparator(int mode) {
    this.mode = mode;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    switch (mode) {
      case 0: {
        Runnable rb1 = (Runnable) o1;
        Runnable rb2 = (Runnable) o2;
        int pr1 = getPriority(rb1);
        int pr2 = getPriority(rb2);
        // Compares instead of subtracting, so Integer.MAX_VALUE against a negative priority cannot
        // overflow.
        if (pr1 < pr2) {
          return -1;
        } else if (pr1 > pr2) {
          return 1;
        }

        return 0;
      }
      default:
        return 0;
    }
  }

  public static int getPriority(Runnable r) {
    if (r != null) {
      if (r instanceof PriorityFutureTask) {
        PriorityRunnable pr = (PriorityRunnable) ((PriorityFutureTask) r).runnableRef.get();
        if (pr != null) {
          return pr.priority;
        }
      } else if (r instanceof PriorityRunnable) {
        return ((PriorityRunnable) r).priority;
      }
    }
    // Null, unrecognised runnables and cleared references get Integer.MAX_VALUE, so they sort
    // last.
    return Integer.MAX_VALUE;
  }
}
