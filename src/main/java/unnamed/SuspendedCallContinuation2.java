/*
 * Holds the state of a suspended BitmapProcessor.process call: saved state, collector context,
 * bitmap and the resumed result, tied to the owner it resumes.
 */
package unnamed;

import android.graphics.Bitmap;

public final class SuspendedCallContinuation2 extends Continuation2 {
   public int label;
   public Object savedState;
   public CollectorContext collectorContext;
   public Bitmap bitmap;
   public Object result;
   public final BitmapProcessor owner;

   public SuspendedCallContinuation2(BitmapProcessor owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Marks label's sign bit as a resumption, then re-enters process on the same owner with null
      // arguments and this object.
      return this.owner.process(null, null, this);
   }
}
