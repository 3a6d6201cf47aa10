/*
 * Abstract cancellation callback that is both a not-completed marker and a one-argument Kotlin
 * function.
 */
package coroutines.job;

import kotlin.jvm.functions.Function1;

public abstract class CancelHandler implements NotCompleted, Function1 {

    public abstract void onCancellation(Throwable cause);

}
