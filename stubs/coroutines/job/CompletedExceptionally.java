// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): the state of a job that completed with an exception.
package coroutines.job;

public class CompletedExceptionally {
    public final Throwable cause;
    public final boolean handled;

    public CompletedExceptionally(Throwable cause, boolean handled, int mask) {
        this.cause = cause;
        this.handled = handled;
    }
}
