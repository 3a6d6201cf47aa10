/*
 * Contract for a coroutine job: starting it, cancelling it, attaching child jobs and registering
 * completion handlers. The static Key lets code look up the job in a coroutine context.
 * DefaultImpls fills in default values for the handler registration flags.
 */
package coroutines.job;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface Job extends CoroutineContext.Element {
    boolean start();

    boolean isActive();

    void cancel(CancellationException cause);

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

    ChildHandle attachChild(ChildJob child);

    CancellationException getCancellationException();

    public static final class Key implements CoroutineContext.Key<Job> {
        /**
         * A single shared key instance, so every lookup of the job in a context uses the same key
         * object.
         */
        public static final Key INSTANCE = new Key();
    }

    public static final class DefaultImpls {
        public static DisposableHandle invokeOnCompletion$default(Job job, boolean onCancelling, boolean invokeImmediately, Function1 handler, int mask, Object marker) {
            // bits of mask mark the arguments left at their defaults
            if ((mask & 1) != 0) {
                onCancelling = false;
            }

            if ((mask & 2) != 0) {
                invokeImmediately = true;
            }

            return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
        }
    }

    /**
     * Set once, when the interface is initialised, from initialValue, which returns 0.
     */
    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }
}
