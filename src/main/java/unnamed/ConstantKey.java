/*
 * Singleton key whose instances are all equal to each other and share one fixed hash code.
 */
package unnamed;

public final class ConstantKey {
    public static final ConstantKey INSTANCE = new ConstantKey();

    static {
        KeyFactory.create(1);
        KeyFactory.create(2);
        KeyFactory.create(3);
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality checks the exact runtime class, so any ConstantKey object equals INSTANCE.
        return this == o || (o != null && o.getClass() == ConstantKey.class);
    }

    @Override
    public final int hashCode() {
        return 29791;
    }
}
