/*
 * Exceptionally completed state built with a null cause, carrying an int flag that RESUMED_UPDATER
 * can change atomically.
 */
package coroutines.job;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledState extends CompletedExceptionally {
    private volatile int _resumed = 0;
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledState.class, "_resumed");

    protected CancelledState() {
        super(null, false, 0);
    }
}
