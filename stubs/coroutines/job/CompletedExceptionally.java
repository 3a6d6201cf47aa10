// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): the state of a job that completed with an exception.
package coroutines.job;

public class CompletedExceptionally {
    public CompletedExceptionally(Throwable cause, boolean handled, int mask) {
    }
}
