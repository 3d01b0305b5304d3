/*
 * Adapts a no-argument callback to a one-argument consumer. All four kinds run the same steps:
 * cast the result to ResultValue, call getClass on it, then invoke the callback.
 */
package unnamed;

public final class ResultConsumer implements ValueConsumer {
   public final int kind;
   public final VoidCallback callback;

   public ResultConsumer(VoidCallback callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void accept(final Object _result) {
      int kind = this.kind;
      VoidCallback callback = this.callback;
      switch (kind) {
         case 0:
            ((ResultValue) _result).getClass();
            callback.invoke();
            return;
         case 1:
            ((ResultValue) _result).getClass();
            callback.invoke();
            return;
         case 2:
            ((ResultValue) _result).getClass();
            callback.invoke();
            return;
         default:
            ((ResultValue) _result).getClass();
            callback.invoke();
            return;
      }
   }
}
