/*
 * Continuation frame for StatusHandler.resolveStatus: the L$ and I$ fields keep a request, a
 * string, a string array and two ints across a suspension, and invokeSuspend re-enters
 * resolveStatus with placeholder arguments.
 */
package unnamed;

public final class ResumableCall extends Continuation2 {
    public PendingRequest L$0;
    public String L$1;
    public String[] L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public final StatusHandler this$0;
    public int label;

    public ResumableCall(StatusHandler statusHandler, Continuation2 continuation) {
        super(continuation);
        this.this$0 = statusHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StatusHandler.resolveStatus(this.this$0, null, 0, this);
    }
}
