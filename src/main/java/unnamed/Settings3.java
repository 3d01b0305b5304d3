/*
 * Singleton serializable destination: every Settings3 is equal, the hash is a fixed constant, and
 * its text form is "Settings". Its serializer is built lazily on first request.
 */
package unnamed;

@SerializableType
public final class Settings3 implements Destination {
    public static final Settings3 INSTANCE = new Settings3();
    
    /**
     * The supplier runs only when serializer() first reads the value, not when the class loads.
     */
    public static final LazyValue serializerLazy = LazyFactory.lazyOf(LazyMode.PUBLICATION, new SerializerSupplier(20));

    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof Settings3;
    }

    @Override
    public final int hashCode() {
        return -516582717;
    }

    public final DualCallbackSource serializer() {
        // The cast assumes the supplier built with 20 yields a DualCallbackSource.
        return (DualCallbackSource)Settings3.serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Settings";
    }

}
