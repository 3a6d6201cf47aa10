/*
 * Completion handler node that passes the job's final cause to a wrapped Kotlin callback. It has
 * no run-once guard, so the callback runs again each time the node fires.
 */
package coroutines.job;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnCompletion extends JobNode {
    public final Function1<Throwable, Unit> handler;

    /**
     * The argument is cast to Throwable, so a non-Throwable argument throws ClassCastException;
     * null is passed through as a null cause.
     */
    public Object invoke(Object cause) {
        this.onCompletion((Throwable) cause);
        return Unit.INSTANCE;
    }

    public InvokeOnCompletion(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1) handler;
    }

    public void onCompletion(Throwable cause) {
        this.handler.invoke(cause);
    }
}
