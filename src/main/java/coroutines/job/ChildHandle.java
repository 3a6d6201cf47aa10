/*
 * Disposable link from a parent to a child that can also pass a child's cancellation cause upward.
 */
package coroutines.job;

public interface ChildHandle extends DisposableHandle {
    boolean cancelChild(Throwable cause);
}
