/*
 * Holds the saved locals and the result of a suspended TransformFlow.collect call. On resume it
 * records the result, sets the top bit of flags and calls collect again with itself, so collect
 * can continue from the saved fields.
 */
package unnamed;

public final class TransformFlowContinuation extends Continuation2 {

        public final TransformFlow flow;
        public Object result;
        public int flags;

        public SafeFlowCollector savedState;

        public TransformFlow savedFlow;
        public pu2 savedCollector;


        public TransformFlowContinuation(TransformFlow transformFlow, ig1 continuation) {
                super(continuation);
                this.flow = transformFlow;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.flags |= Integer.MIN_VALUE;
                return this.flow.collect(null, this);
        }
}
