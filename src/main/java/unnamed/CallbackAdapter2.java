/*
 * Forwards a_4 to one of two static k9 methods, chosen by action.
 */
package unnamed;

public final class CallbackAdapter2 implements com.my.target.oi.c {
   public final int action;
   public final com.my.target.k9 target;

   public CallbackAdapter2(com.my.target.k9 target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void a_4() {
      // Action 0 calls i with the target; any other value, including negatives, calls j.
      switch(this.action) {
      case 0:
         com.my.target.k9.i(this.target);
         return;
      default:
         com.my.target.k9.j(this.target);
      }
   }
}
