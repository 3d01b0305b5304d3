/*
 * Suspension state for SuspendingOperation.run. Resuming records the result, sets the top bit of
 * label and calls run again with null, 0 and null arguments and this continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
   public UnaryFunction callback;
   public Object result;
   public int label;
   public final SuspendingOperation owner;

   public SuspendContinuation(SuspendingOperation owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, 0.0F, null, this);
   }
}
