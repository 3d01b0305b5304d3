/*
 * Continuation frame for a suspend function of SuspendOwner: resuming stores the result, sets the
 * sign bit of label and calls owner.resume again with this frame.
 */
package unnamed;

public final class SuspendingContinuation3 extends Continuation2 {
    public int label;
    public Object result;
    public final SuspendOwner owner;

    public SuspendingContinuation3(SuspendOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed, so resume goes on from label rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        SuspendOwner suspendOwner = this.owner;
        return suspendOwner.resume(null, this);
    }
}
