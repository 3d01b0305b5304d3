/*
 * Suspension state for DataStore.handle. On resume it stores the result, sets the top bit of label
 * and calls handle again with this continuation.
 */
package unnamed;

public final class StateContinuation extends ContinuationImpl {
   public RequestParams params;
   public FailureState failure;
   public Object result;
   public int label;
   public final DataStore store;

   public StateContinuation(DataStore store, ContinuationImpl completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DataStore.handle(this.store, null, this);
   }
}
