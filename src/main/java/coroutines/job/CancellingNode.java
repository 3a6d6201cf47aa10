/*
 * Abstract job node type whose subclasses are meant to react when the job is cancelling.
 */
package coroutines.job;

public abstract class CancellingNode extends JobNode {
}
