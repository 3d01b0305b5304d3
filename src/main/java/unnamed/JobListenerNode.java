/*
 * Base class for a listener node attached to a job, which sits either as the job's single state or
 * inside a linked list the job keeps. dispose detaches it without locks: when the job's state is
 * this node it is swapped for the shared empty state, and when the state holds a list the node's
 * next link is replaced by a RemovedItem wrapper, then the successor finishes the removal. Every
 * retry rereads state after losing a compare-and-set. The job field must be assigned before
 * dispose, getParent or toString is called.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobListenerNode extends LinkedNode implements Releasable, PendingState {
    /**
     * getJob fails through the uninitialized-property helper while this is still null.
     */
    public JobCore job;

    /**
     * The node itself holds no list, so a job whose state is this node is handled as a single
     * listener, not through the list branch.
     */
    @Override
    public final NodeListHolder nodeList() {
        return null;
    }

    /**
     * Loops because another thread can change the job state between the read and the
     * compare-and-set.
     */
    @Override
    public final void dispose() {
        JobCore parentJob = getJob();
        while (true) {
            AtomicReferenceFieldUpdater stateUpdater = JobCore.stateUpdater;
            Object state = stateUpdater.get(parentJob);
            if (!(state instanceof JobListenerNode)) {
                if ((state instanceof PendingState) && ((PendingState) state).nodeList() != null) {
                    // The job keeps its listeners in a list: unlink this node from it.
                    while (true) {
                        AtomicReferenceFieldUpdater nextUpdater = LinkedNode.nextUpdater;
                        Object next = nextUpdater.get(this);
                        // A RemovedItem already in next means removal was marked before, so
                        // disposing again does nothing.
                        if (next instanceof RemovedItem) {
                            return;
                        }
                        // A next link that points back to this node is taken as not linked into a
                        // list, and the method returns.
                        if (next == this) {
                            return;
                        }
                        LinkedNode nextNode = (LinkedNode) next;
                        AtomicReferenceFieldUpdater removedRefUpdater = LinkedNode.removedRefUpdater;
                        // The wrapper is cached on the successor, so repeated attempts reuse one
                        // RemovedItem rather than allocating each time.
                        RemovedItem removedItem = (RemovedItem) removedRefUpdater.get(nextNode);
                        if (removedItem == null) {
                            removedItem = new RemovedItem(nextNode);
                            removedRefUpdater.set(nextNode, removedItem);
                        }
                        do {
                            // Only the thread whose compare-and-set installs the wrapper calls
                            // finishRemoval; if next changes meanwhile, the outer loop reads it
                            // again and starts over.
                            if (nextUpdater.compareAndSet(this, next, removedItem)) {
                                nextNode.finishRemoval();
                                return;
                            }
                        } while (nextUpdater.get(this) == next);
                    }
                }
                return;
            }
            // The state is a different single node, so this node is not the one attached and the
            // loop ends.
            if (state != this) {
                break;
            }
            EmptyState emptyState = LaunchUtils.emptyState;
            do {
                // If this swap loses because the state moved on, the outer loop examines the new
                // state instead.
                if (stateUpdater.compareAndSet(parentJob, state, emptyState)) {
                    return;
                }
            } while (stateUpdater.get(parentJob) == state);
        }
    }

    public JobParent getParent() {
        return getJob();
    }

    public final JobCore getJob() {
        JobCore jobCore = this.job;
        if (jobCore != null) {
            return jobCore;
        }
        Objects2.throwUninitialized("job");
        throw null;
    }

    /**
     * Always reports active, whatever the state of the job.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Requires job to be set, since it prints the job's address after the node's, as
     * SimpleName@hex[job@hex].
     */
    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + CollectorHelper.hexAddress(this) + "[job@" + CollectorHelper.hexAddress(getJob()) + ']';
    }

    public abstract boolean isCancellable();

    public abstract void onCancellation(Throwable th);
}
