/*
 * A continuation that stores the resumed value and sets the sign bit of state. It then calls
 * RequestRouter.fetchCountTriple again with three nulls and itself, and returns that result
 * unchanged.
 */
package unnamed;

public final class RetryContinuation extends jg1 {
    public Object result;
    public int state;
    public final RequestRouter owner;

    public RetryContinuation(RequestRouter requestRouter, jg1 continuation) {
        super(continuation);
        this.owner = requestRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchCountTriple(null, null, null, this);
    }
}
