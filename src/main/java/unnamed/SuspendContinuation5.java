/*
 * Resumption frame for PostFlingHandler.awaitPostFling, which stores the resumed result and
 * re-enters that method with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends Continuation2 {
    public Object result;
    public final PostFlingHandler owner;
    public int label;

    public SuspendContinuation5(PostFlingHandler handler, Continuation2 continuation2) {
        super(continuation2);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed when awaitPostFling is entered
        // again.
        this.label |= Integer.MIN_VALUE;
        return PostFlingHandler.awaitPostFling(this.owner, null, 0.0F, 0.0F, null, this);
    }
}
