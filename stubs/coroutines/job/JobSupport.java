// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): a job's state holder.
package coroutines.job;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class JobSupport implements ParentJob {
    private volatile Object _state;
    public static final AtomicReferenceFieldUpdater<JobSupport, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "_state");
    private ChildHandle parentHandle;

    public JobSupport(boolean active) {
        _state = active ? JobStates.EMPTY_ACTIVE : null;
    }

    public Object getState() {
        return _state;
    }

    public void initParentJob(Job parent) {
        // Ignores the parent; the library starts it and attaches this job as its child.
        parentHandle = null;
    }

    public ChildHandle getParentHandle() {
        return parentHandle;
    }

    public boolean handlesException() {
        return true;
    }

    public boolean onChildCancelled(Throwable cause) {
        return false;
    }
}
