/*
 * Continuation that keeps a StatusHandler state machine's label, holder and last result between
 * suspensions; on resume it stores the result and calls process with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends Continuation2 {

    public final StatusHandler stateMachine;
    public int label;
    public DataHolder holder;
    public Object result;

    public SuspendContinuation4(StatusHandler stateMachine, Continuation2 completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its lower bits, before process reads this object.
        label |= Integer.MIN_VALUE;
        return stateMachine.process(this);
    }
}
