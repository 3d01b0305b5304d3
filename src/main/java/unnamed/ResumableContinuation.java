/*
 * Continuation frame for a suspending call on target. On resume it stores the result, sets the top
 * bit of label and re-enters target.run with itself.
 */
package unnamed;

public final class ResumableContinuation extends Continuation2 {
    public Object result;
    public int label;

    public final SuspendTarget target;

    public ResumableContinuation(SuspendTarget target, Continuation2 completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.run(null, this);
    }
}
