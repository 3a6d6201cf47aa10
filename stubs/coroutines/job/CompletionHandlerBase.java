// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): base of completion handlers.
package coroutines.job;

public abstract class CompletionHandlerBase {
    /** Unlinks this handler from its job's list; there is no list here. */
    public void remove() {
    }
}
