/*
 * Captures an owner and an argument list so that a kk call can run later. invoke picks one of
 * three static kk functions by kind and passes both captured values to it.
 */
package unnamed;

import java.util.List;

public final class DeferredCall implements BrushSpec {
   public final int kind;
   public final com.chartboost.sdk.impl.kk owner;
   public final List args;

   public DeferredCall(com.chartboost.sdk.impl.kk owner, List args, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.args = args;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      List args = this.args;
      com.chartboost.sdk.impl.kk owner = this.owner;
      // Kind 0 calls a and kind 1 calls b. Every other value, negatives included, calls c.
      switch(kind) {
         case 0:
            return com.chartboost.sdk.impl.kk.a(owner, args);
         case 1:
            return com.chartboost.sdk.impl.kk.b(owner, args);
         default:
            return com.chartboost.sdk.impl.kk.c(owner, args);
      }
   }
}
