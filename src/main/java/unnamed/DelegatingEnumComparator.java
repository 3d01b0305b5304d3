/*
 * Forwards matches unchanged to a wrapped EnumMatcher and carries two stored objects, which
 * getFirst and getSecond return.
 */
package unnamed;

public final class DelegatingEnumComparator implements EnumMatcher {
    public final Object _second;
    public final EnumMatcher delegate;
    public final Object first;

    /**
     * The second object comes before the first in the argument order.
     */
    public DelegatingEnumComparator(EnumMatcher delegate, Object second, Object first) {
        this.delegate = delegate;
        this._second = second;
        this.first = first;
    }

    @Override
    public final boolean matches(Enum left, Enum right) {
        return this.delegate.matches(left, right);
    }

    @Override
    public final Object getFirst() {
        return this.first;
    }

    @Override
    public final Object getSecond() {
        return this._second;
    }
}
