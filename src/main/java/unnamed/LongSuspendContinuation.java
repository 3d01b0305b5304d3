/*
 * Suspend state for SuspendOwner.resume: resuming records the result, sets the sign bit of label
 * and re-enters resume with zero and null arguments.
 */
package unnamed;

public final class LongSuspendContinuation extends Continuation2 {
   public final SuspendOwner owner;
   public Object result;
   public long time;
   public int label;

   public LongSuspendContinuation(SuspendOwner owner, Continuation2 completion) {
      this.owner = owner;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(0L, null, this);
   }
}
