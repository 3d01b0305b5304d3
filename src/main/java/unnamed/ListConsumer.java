/*
 * Consumer that forwards a received list to one of two callbacks. Kind 0, set by the two-argument
 * constructor, calls ListCallback.onResult; kind 1 calls MultiActionFunction.invoke.
 */
package unnamed;

import androidx.window.reflection.Consumer2;

import java.util.List;

public final class ListConsumer implements Consumer2 {
   public final int kind;
   public final Object target;

   public ListConsumer(MultiActionFunction function) {
      this.kind = 1;
      this.target = function;
   }

   public ListConsumer(TypeSwitchWrapper wrapper, ListCallback callback) {
      this.kind = 0;
      this.target = callback;
   }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
         case 0:
            List list = (List)value;
            // getClass throws NullPointerException for a null value before the callback is
            // reached.
            list.getClass();
            ((ListCallback)this.target).onResult(list);
            break;
         default:
            List items = (List)value;
            items.getClass();
            ((MultiActionFunction)this.target).invoke(items);
      }

   }
}
