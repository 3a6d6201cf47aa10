/*
 * Connects a child job to the job that owns this node. When the node fires, the child is told that
 * the owning job, obtained from getList, was cancelled. cancelChild goes the other way and reports
 * the child's cause to that owning job.
 */
package coroutines.job;

import kotlin.Unit;

public final class ChildHandleNode extends CancellingNode implements ChildHandle {
    public final ChildJob child;

    @Override
    public boolean cancelChild(Throwable cause) {
        // Returns whatever the owning job's onChildCancelled reports; getList throws if the owner
        // was never set.
        return getList().onChildCancelled(cause);
    }

    public ChildHandleNode(ChildJob child) {
        this.child = child;
    }

    public Object invoke(Object cause) {
        this.onCompletion((Throwable) cause);
        return Unit.INSTANCE;
    }

    public void onCompletion(Throwable cause) {
        this.child.childCancelled(this.getList());
    }
}
