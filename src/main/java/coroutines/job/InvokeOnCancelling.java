/*
 * Cancellation handler node that wraps a Kotlin callback and lets it run at most once, however
 * many times the node fires.
 */
package coroutines.job;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnCancelling extends CancellingNode {
    private volatile int _invoked = 0;

    /**
     * Atomically reads and changes _invoked, where 0 means not yet run and 1 means already run.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling.class, "_invoked");
    public final Function1<Throwable, Unit> handler;

    public InvokeOnCancelling(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1) handler;
    }

    public Object invoke(Object cause) {
        this.onCompletion((Throwable) cause);
        return Unit.INSTANCE;
    }

    // the handler runs at most once
    public void onCompletion(Throwable cause) {
        // Only the first caller changes 0 to 1, so only that caller runs the handler. A second
        // firing, even one on another thread, finds 1 and does nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }

    }
}
