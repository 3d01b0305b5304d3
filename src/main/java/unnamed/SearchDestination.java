/*
 * Singleton navigation route whose only instance is INSTANCE. Any SearchDestination compares
 * equal, hashCode is a fixed constant and toString returns Search. The serializer is created
 * lazily through LazyFactory in PUBLICATION mode and cached, so serializer() reuses it after the
 * first call.
 */
package unnamed;

@SerializableType
public final class SearchDestination implements NavRoute {
    public static final SearchDestination INSTANCE;
    public static final Lazy $cachedSerializer$delegate;

    static {
        SearchDestination searchDestination = new SearchDestination();
        INSTANCE = searchDestination;
        $cachedSerializer$delegate = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(19));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -474848184;
    }

    public final DualCallbackSource serializer() {
        return (DualCallbackSource) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Search";
    }
}
