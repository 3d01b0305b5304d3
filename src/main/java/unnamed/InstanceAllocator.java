/*
 * Allocates instances of a given class through one reflective mechanism chosen once, when the
 * class loads, and shared through INSTANCE. Strategies are tried in a fixed order:
 * sun.misc.Unsafe.allocateInstance, then ObjectStreamClass.newInstance with the constructor id of
 * Object, then ObjectInputStream.newInstance, then a fallback allocator.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {
   public static final InstanceAllocator INSTANCE;

   // picks the first reflective allocation strategy the runtime supports
   static {
      InstanceAllocator allocator;
      try {
         Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
         Field theUnsafeField = unsafeClass.getDeclaredField("theUnsafe");
         theUnsafeField.setAccessible(true);
         // The static theUnsafe field is read with a null receiver; any failure so far, such as
         // ClassNotFoundException on a runtime without sun.misc.Unsafe, drops to the next
         // strategy.
         Object unsafe = theUnsafeField.get((Object)null);
         Method allocateInstance = unsafeClass.getMethod("allocateInstance", new Class[]{Class.class});
         allocator = new UnsafeInstanceAllocator(unsafe, allocateInstance);
      } catch (Exception unsafeFailure) {
         try {
            Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", new Class[]{Class.class});
            getConstructorId.setAccessible(true);
            // The id is computed once for Object.class, here, and handed to the allocator along
            // with the method.
            int constructorId = ((Integer)getConstructorId.invoke((Object)null, new Object[]{Object.class})).intValue();
            Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", new Class[]{Class.class, Integer.TYPE});
            newInstance.setAccessible(true);
            allocator = new ObjectStreamInstanceAllocator(constructorId, newInstance);
         } catch (Exception streamClassFailure) {
            try {
               Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", new Class[]{Class.class, Class.class});
               newInstance.setAccessible(true);
               allocator = new ObjectInputStreamInstanceAllocator(newInstance);
            } catch (Exception inputStreamFailure) {
               // Reached only when all three lookups threw, so INSTANCE is never null.
               allocator = new FallbackInstanceAllocator();
            }
         }
      }

      INSTANCE = allocator;
   }

   public abstract Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException;
}
