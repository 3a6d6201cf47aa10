// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): a handle that can be disposed.
package coroutines.job;

public interface DisposableHandle {
}
