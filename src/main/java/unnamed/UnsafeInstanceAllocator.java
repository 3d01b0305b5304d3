/*
 * Creates instances by reflectively invoking a stored method on a stored receiver with the
 * requested class, once that class passes an instantiability check.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UnsafeInstanceAllocator extends InstanceAllocator {
    public final Method method;
    public final Object instance;

    public UnsafeInstanceAllocator(Object instance, Method method) {
        this.method = method;
        this.instance = instance;
    }

    @Override
    public final Object allocateInstance(Class itemType) throws IllegalAccessException, InvocationTargetException {
        // A null message means the type passed; otherwise the message goes to Failures.fail, and
        // null is returned if fail returns.
        String failSafeMessage = InstantiationChecks.checkInstantiable(itemType);
        if (failSafeMessage == null) {
            return method.invoke(instance, itemType);
        }

        Failures.fail("UnsafeAllocator is used for non-instantiable type: " + failSafeMessage);
        return null;
    }
}
