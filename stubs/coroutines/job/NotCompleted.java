// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): marker of a handler that has not completed.
package coroutines.job;

public interface NotCompleted {
}
