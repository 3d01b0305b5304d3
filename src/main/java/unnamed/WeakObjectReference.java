/*
 * Weak reference to any object, so holding it does not stop the referent from being garbage
 * collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectReference extends WeakReference {
   public WeakObjectReference(Object referent) {
      super(referent);
   }
}
