/*
 * Keeps two class-keyed maps, adapters and serializers, and holds any class in at most one of
 * them: each put into one map is paired with a remove from the other. The constructor seeds
 * serializers for String, Boolean and Date, so registering an adapter for one of those classes
 * drops its built-in serializer.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

/**
 * Registry of per-type adapters. String, Boolean and Date start with built-in value adapters.
 */
public final class TypeAdapterRegistry implements AdapterRegistration {
    public static final ObjectAdapter defaultAdapter = new ObjectAdapter(0);
    public static final ValueAdapter stringAdapter = new ValueAdapter(0);
    public static final ValueAdapter booleanAdapter = new ValueAdapter(1);
    public static final DateAdapter dateAdapter = new DateAdapter();
    public final HashMap adapters;
    public final HashMap serializers;
    public final ObjectAdapter defaultSerializer;
    public boolean nullsAllowed = false;

    public TypeAdapterRegistry() {
        this.adapters = new HashMap();
        this.serializers = new HashMap();
        this.defaultSerializer = TypeAdapterRegistry.defaultAdapter;
        this.serializers.put(String.class, TypeAdapterRegistry.stringAdapter);
        this.adapters.remove(String.class);
        this.serializers.put(Boolean.class, TypeAdapterRegistry.booleanAdapter);
        this.adapters.remove(Boolean.class);
        this.serializers.put(Date.class, TypeAdapterRegistry.dateAdapter);
        this.adapters.remove(Date.class);
    }

    public final AdapterRegistration registerTypeAdapter(Class type, TypeAdapter adapter) {
        this.adapters.put(type, adapter);
        this.serializers.remove(type);
        // Returns this so registrations chain; registering the same class again replaces the
        // earlier adapter.
        return this;
    }
}
