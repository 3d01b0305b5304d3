/*
 * Holds the state of a suspended LoggerUtils.animate call: a resume label, two saved floats, the
 * target, a deferred value and the result it resumes with.
 */
package unnamed;

public final class AnimationContinuation extends Continuation2 {
   public int label;
   public float savedFirstFloat;
   public float savedSecondFloat;
   public AnimationTarget target;
   public DeferredValue deferredValue;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this as a resumption; animate is then re-entered with null and zero
      // arguments plus this object.
      this.label |= Integer.MIN_VALUE;
      return LoggerUtils.animate(null, 0.0F, 0.0F, null, null, null, this);
   }

   public AnimationContinuation(CoroutineContinuation completion) {
      super(completion);
   }
}
