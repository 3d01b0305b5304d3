/*
 * Keeps the last result of the wrapped offset calculation and returns it again when both packed
 * arguments and the layout direction equal the previous call's. Bounds takes no part in the
 * comparison, so a call that differs only in bounds gets the stored result.
 */
package unnamed;

public final class MemoizedInvoker implements PositionCalculator {
   public final TypeSwitchWrapper delegate;
   /**
    * The four cache fields are replaced together after each miss; a null lastResult means nothing
    * has been computed yet.
    */
   public LayoutDirection lastSource;
   public PackedOffset lastResult;
   public PackedSize lastFirstArg;
   public PackedSize lastSecondArg;

   public MemoizedInvoker(TypeSwitchWrapper delegate) {
      this.delegate = delegate;
   }

   @Override
   public final long compute(Bounds bounds, long first, LayoutDirection direction, long second) {
      // Reuse the previous result while the inputs stay the same.
      if (
         this.lastResult != null
            && this.lastFirstArg != null
            && PackedSize.valuesEqual(this.lastFirstArg.value, first)
            && this.lastSource == direction
            && this.lastSecondArg != null
            && PackedSize.valuesEqual(this.lastSecondArg.value, second)
      ) {
         return this.lastResult.value;
      } else {
         long result = this.delegate.getOffset(bounds, first, direction, second);
         this.lastFirstArg = new PackedSize(first);
         this.lastSource = direction;
         this.lastSecondArg = new PackedSize(second);
         this.lastResult = new PackedOffset(result);
         return result;
      }
   }
}
