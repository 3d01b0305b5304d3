/*
 * Continuation that resumes collection of its SourceFlow. On resume it saves the result and calls
 * collect again, passing itself as the continuation.
 */
package unnamed;

public final class CollectContinuation extends Continuation2 {
    public Object result;
    public int label;
    public ForwardingCollector collector;
    public final SourceFlow flow;

    public CollectContinuation(SourceFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks this call as a resume, before collect is entered
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
