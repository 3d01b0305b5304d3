/*
 * Resolves an id from primary first and, failing that, from secondary; returns null when neither
 * finds it.
 */
package unnamed;

public final class ChainedLookup implements ResourceLookup {
    public final ResourceLookup primary;
    public final ResourceLookup secondary;
    public final CoroutineScopeMarker transform;

    public ChainedLookup(ResourceLookup secondary, ResourceLookup primary, CoroutineScopeMarker transform) {
        secondary.getClass();
        primary.getClass();
        this.secondary = secondary;
        this.primary = primary;
        this.transform = transform;
    }

    @Override
    public final LookupResult find(String id) {
        id.getClass();
        LookupResult result = this.primary.find(id);
        if (result != null) {
            // A primary hit is wrapped together with this lookup; a secondary hit is returned as
            // is, after a second find call.
            return new ads_mobile_sdk.ts1(result, this);
        }
        if (this.secondary.find(id) != null) {
            return this.secondary.find(id);
        }
        return null;
    }
}
