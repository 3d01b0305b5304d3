/*
 * Immutable holder that pairs a primary response with a secondary response, unchecked for null.
 */
package unnamed;

public final class ResponsePair {
    public final PrimaryResponse primary;
    public final SecondaryResponse secondary;

    public ResponsePair(PrimaryResponse primary, SecondaryResponse secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
