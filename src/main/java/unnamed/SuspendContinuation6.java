/*
 * Continuation for MediaFileCacheManager.fetchList. When resumed, it stores the result, marks its
 * label and calls fetchList again with itself, so that call picks up this continuation's saved
 * state.
 */
package unnamed;

public final class SuspendContinuation6 extends Continuation2 {
   public Object result;
   public final MediaFileCacheManager suspendFunction;
   public int label;

   public SuspendContinuation6(MediaFileCacheManager manager, Continuation2 completion) {
      super(completion);
      this.suspendFunction = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this continuation as being resumed rather than newly passed in.
      this.label |= Integer.MIN_VALUE;
      Object value = this.suspendFunction.fetchList(null, this);
      // The suspension marker is returned unchanged, and any other value is wrapped in Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
   }
}
