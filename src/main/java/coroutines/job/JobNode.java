/*
 * Base for handler nodes stored in a job's state, each bound through its list field to the job
 * that owns it. A node reports itself as active with no node list of its own. dispose detaches the
 * node by compare-and-set on the owning job's state, retrying if another thread changes that state
 * in the meantime.
 */
package coroutines.job;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class JobNode extends CompletionHandlerBase implements DisposableHandle, Incomplete {
    /**
     * Must be set before getList, dispose or toString is called; until then those calls throw.
     */
    public JobSupport list;

    public boolean isActive() {
        return true;
    }

    public NodeList getNode() {
        return null;
    }

    public final JobSupport getList() {
        JobSupport job = this.list;
        if (job == null) {
            Intrinsics.throwUninitializedPropertyAccessException("job");
        }

        return job;
    }

    public void dispose() {
        JobSupport node = this.getList();

        Object state;
        AtomicReferenceFieldUpdater updater;
        Symbol marker;
        // The loop retries whenever another thread changes the job's state between reading it and
        // the compare-and-set.
        do {
            state = node.getState();
            if (!(state instanceof JobNode)) {
                // The state is no longer this single node, so when it holds a node list, this node
                // removes itself from that list. Any other state means there is nothing to detach.
                if (state instanceof Incomplete && ((Incomplete)state).getNode() != null) {
                    this.remove();
                }

                return;
            }

            // A different node is the job's whole state, so this node is not attached and nothing
            // changes.
            if (state != this) {
                return;
            }

            updater = JobSupport.STATE_UPDATER;
            marker = JobStates.COMPLETING_ALREADY;
        } while(!updater.compareAndSet(node, state, JobStates.EMPTY_ACTIVE));

    }

    public String toString() {
        // Shows the node's class name and address together with the owning job's address; it
        // throws if list was never set.
        return this.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this) + "[job@" + DebugStringsKt.getHexAddress(this.getList()) + ']';
    }
}
