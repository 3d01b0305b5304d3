/*
 * Suspend state for IdLookupApi.lookup: resuming stores the result, sets the sign bit of label to
 * mark re-entry, and calls lookup again with a null list.
 */
package unnamed;

import java.util.List;

public final class ListSuspendContinuation extends Continuation2 {
   public final IdLookupApi owner;
   public Object result;
   public List items;
   public int label;

   public ListSuspendContinuation(IdLookupApi owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.lookup((List)null, this);
   }
}
