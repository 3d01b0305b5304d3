/*
 * Function object that pulls a fresh value from the captured ValueSupplier, hands it to the
 * ValueReceiver passed in and returns Unit.
 */
package unnamed;

public final class InvokeCallback implements CoroutineScopeMarker {
   /**
    * Cases 0 to 7 and the default all run the same code, so variant does not change what invoke
    * does.
    */
   public final int variant;
   public final ValueSupplier action;

   public InvokeCallback(ValueSupplier action, int variant) {
      this.variant = variant;
      this.action = action;
   }

   /**
    * value must be a ValueReceiver, or the cast throws ClassCastException. action.invoke() runs on
    * every call, so each receiver gets whatever the supplier returns at that moment.
    */
   @Override
   public final Object invoke(Object value) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      ValueSupplier action = this.action;
      ValueReceiver receiver = (ValueReceiver) value;
      switch(variant) {
         case 0:
            receiver.accept(action.invoke());
            return unit;
         case 1:
            receiver.accept(action.invoke());
            return unit;
         case 2:
            receiver.accept(action.invoke());
            return unit;
         case 3:
            receiver.accept(action.invoke());
            return unit;
         case 4:
            receiver.accept(action.invoke());
            return unit;
         case 5:
            receiver.accept(action.invoke());
            return unit;
         case 6:
            receiver.accept(action.invoke());
            return unit;
         case 7:
            receiver.accept(action.invoke());
            return unit;
         default:
            receiver.accept(action.invoke());
            return unit;
      }
   }
}
