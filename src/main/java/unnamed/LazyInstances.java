/*
 * Singleton holding four lazily computed values, each built by an initializer given this instance
 * and its own integer tag; every getter casts the computed value to ResolvedValue.
 */
package unnamed;

public final class LazyInstances {
    public static final LazyInstances INSTANCE = new LazyInstances();

    /**
     * Tags 14, 15, 13 and 12 do not follow field order, so each field must keep its own tag.
     */
    public final LazyValue lazyFirst = new LazyValue(new LazyInitializer(this, 14));

    public final LazyValue lazySecond = new LazyValue(new LazyInitializer(this, 15));

    public final LazyValue lazyThird = new LazyValue(new LazyInitializer(this, 13));

    public final LazyValue lazyFourth = new LazyValue(new LazyInitializer(this, 12));

    public final ResolvedValue getLazyFourth() {
        return (ResolvedValue) this.lazyFourth.getValue();
    }

    public final ResolvedValue getLazyThird() {
        return (ResolvedValue) this.lazyThird.getValue();
    }

    public final ResolvedValue getLazyFirst() {
        return (ResolvedValue) this.lazyFirst.getValue();
    }

    public final ResolvedValue getLazySecond() {
        return (ResolvedValue) this.lazySecond.getValue();
    }
}
