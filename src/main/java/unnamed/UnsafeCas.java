/*
 * Compare-and-set on an object field through sun.misc.Unsafe, returning whether the swap happened.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
    public static boolean compareAndSetReference(Unsafe unsafe, FutureState target, long offset, FutureNode expected, FutureNode update) {
        do {
            if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        return false;
    }
}
