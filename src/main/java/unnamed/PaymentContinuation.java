/*
 * Suspension state for PaymentProcessor.process, whose fields carry values across a suspension.
 * invokeSuspend stores the resumed result, sets the top bit of label, and re-enters process with
 * null arguments and this continuation.
 */
package unnamed;

public final class PaymentContinuation extends ContinuationImpl {
   public int label;
   public PaymentProcessor processorRef;
   public String key;
   public long startTime;
   public Object result;
   public final PaymentProcessor owner;

   public PaymentContinuation(PaymentProcessor owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, null, this);
   }
}
