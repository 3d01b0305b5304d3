/*
 * Looks up primitive constructors by the pair of a key's runtime class and the requested primitive
 * class. Both maps are copied from the builder at construction, so later changes to the builder do
 * not reach this registry.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveRegistry {

    public final HashMap primitiveConstructors;

    public final HashMap secondaryEntries;

    public PrimitiveRegistry(RegistryBuilder registryBuilder) {
        this.primitiveConstructors = new HashMap((HashMap) registryBuilder.primitiveConstructors);
        this.secondaryEntries = new HashMap((HashMap) registryBuilder.secondaryEntries);
    }

    public final Object getPrimitive(CollectorScopeFactory collectorScopeFactory, Class cls) throws GeneralSecurityException {
        // The key uses the runtime class of the given object, so each concrete class needs its own
        // registered entry.
        PrimitiveKey primitiveKey = new PrimitiveKey(collectorScopeFactory.getClass(), cls);
        HashMap hashMap = this.primitiveConstructors;
        if (hashMap.containsKey(primitiveKey)) {
            return ((PrimitiveEntry) hashMap.get(primitiveKey)).constructor.createPrimitive(collectorScopeFactory);
        }
        // With no matching entry, describeMissing builds the error text from the key; null is
        // returned only if that call comes back normally.
        ErrorMessages.describeMissing(primitiveKey, " available, see https://developers.google.com/tink/faq/registration_errors", "No PrimitiveConstructor for ");
        return null;
    }
}
