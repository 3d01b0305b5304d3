/*
 * Mutable serializable box for one value. toString prints null for an empty box, and the int
 * constructor ignores its argument.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
   public Object value;

   public ValueHolder() {
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }

   public ValueHolder(int ignored) {
   }
}
