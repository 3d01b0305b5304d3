/*
 * Continuation frame for MultiModeFlowCollector.emit that keeps the collector's suspended state
 * (flow, value, result, label) and, when resumed, calls emit again with itself as the frame.
 */
package unnamed;

public final class CollectorContinuationC extends Continuation2 {
    public MultiModeFlowCollector flow;
    public Object value;
    public Object result;
    public int label;
    public final MultiModeFlowCollector this$0;

    public CollectorContinuationC(MultiModeFlowCollector multiModeFlowCollector, ParentContinuation continuation) {
        super(continuation);
        this.this$0 = multiModeFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering emit, so the label that travels with
        // this frame differs from the one a first call would carry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
