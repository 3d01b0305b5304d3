/*
 * Singleton key whose instances all compare equal when their class matches exactly, and all share
 * the fixed hash 29791. Class initialisation also calls MathUtil.intToString with 1, 2 and 3 and
 * discards the results.
 */
package unnamed;

public final class SingletonKey {

    public static final SingletonKey INSTANCE = new SingletonKey();

    static {
        MathUtil.intToString(1);
        MathUtil.intToString(2);
        MathUtil.intToString(3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SingletonKey.class != obj.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 29791;
    }
}
