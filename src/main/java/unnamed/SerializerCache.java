/*
 * Keeps one serializer per class. get turns the key into its class, and on a miss builds an entry
 * through the injected compute function, then stores it with putIfAbsent. isStored only checks
 * whether that class is already in the map.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache implements SerializerSource {
    private final CoroutineScopeMarker compute;
    private final ConcurrentHashMap<Class<?>, SerializerEntry> cache;

    public SerializerCache(CoroutineScopeMarker compute) {
        this.compute = compute;
        this.cache = new ConcurrentHashMap<>();
    }

    @Override
    public DualCallbackSource get(TypeKey key) {
        ConcurrentHashMap cache = this.cache;
        Class type = AtomicUpdaterBase.classOf(key);
        Object entry = cache.get(type);
        if (entry == null) {
            entry = new SerializerEntry((DualCallbackSource) this.compute.invoke(key));
            // Two threads can both miss and compute. putIfAbsent keeps the first entry stored, and
            // the losing caller switches to it, so both return the same serializer.
            Object previous = cache.putIfAbsent(type, entry);
            if (previous != null) {
                entry = previous;
            }
        }
        return ((SerializerEntry) entry).serializer;
    }

    @Override
    public boolean isStored(TypeKey key) {
        return this.cache.containsKey(AtomicUpdaterBase.classOf(key));
    }
}
