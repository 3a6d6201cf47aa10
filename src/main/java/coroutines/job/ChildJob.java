/*
 * Job that can be told its parent was cancelled, receiving that parent as the argument.
 */
package coroutines.job;

public interface ChildJob extends Job {
    void childCancelled(ParentJob cause);
}
