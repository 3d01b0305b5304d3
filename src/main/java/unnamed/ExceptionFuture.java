/*
 * Job node linking a parent job to a child task. An exception from the child cancels the parent
 * job through cancelFromChild, and cancellation of the job is passed down to the child.
 */
package unnamed;

public final class ExceptionFuture
extends JobNode implements ChildLink {
    public final ChildTask downstream;

    public ExceptionFuture(ChildTask currentState) {
        this.downstream = currentState;
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return this.getJob().cancelFromChild(throwable);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onCancellation(Throwable throwable) {
        this.downstream.cancelFromParent(this.getJob());
    }

}
