/*
 * Read-only property reference: get casts the receiver to LazyValue and returns its value, and set
 * always throws NullPointerException.
 */
package unnamed;

public final class ValuePropertyReference extends MutablePropertyRef {
   public Object get() {
      return ((LazyValue)this.receiver).getValue();
   }

   public void set(Object value) {
      throw null;
   }

   public ValuePropertyReference(Object fileName, Class method, String caller, String clazz, int daysOfWeek) {
      super(fileName, method, caller, clazz, daysOfWeek);
   }
}
