/*
 * Plain job whose isRoot flag is fixed at construction by walking up the parent links. It always
 * reports that cancellation completes, and it reports that it handles exceptions exactly when
 * isRoot is true.
 */
package coroutines.job;

public class JobImpl extends JobSupport {
    /**
     * Final and set once in the constructor, so the value handlesException returns never changes
     * later.
     */
    public final boolean isRoot;
    public boolean handlesException() {
        return this.isRoot;
    }

    public boolean onCancelComplete() {
        return true;
    }

    public JobImpl(Job job) {
        super(true);

        boolean result;
        // The labelled block lets the loop jump out with result true; falling out of the block
        // sets result to false.
        search: {
            this.initParentJob(job);
            ChildHandle parentHandle = this.getParentHandle();
            // Only a ChildHandleNode exposes the owning parent through getList; any other handle,
            // or no parent at all, ends the walk at once.
            JobNode node = parentHandle instanceof ChildHandleNode ? (ChildHandleNode)parentHandle : null;
            if (node != null) {
                // walk up the ancestors until one of them handles exceptions
                do {
                    // For example, if the parent does not handle exceptions but the grandparent
                    // does, the second pass through the loop sets result to true.
                    JobSupport list = node.getList();
                    if (list.handlesException()) {
                        result = true;
                        break search;
                    }

                    parentHandle = list.getParentHandle();
                    node = parentHandle instanceof ChildHandleNode ? (ChildHandleNode)parentHandle : null;

                } while(node != null);
            }

            // Reached when no ancestor reached through ChildHandleNode links handles exceptions.
            result = false;
        }

        this.isRoot = result;
    }
}
