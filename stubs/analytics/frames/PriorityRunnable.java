// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a task with a queue priority (lower runs first).
package analytics.frames;

public abstract class PriorityRunnable implements Runnable {
    public int priority;
}
