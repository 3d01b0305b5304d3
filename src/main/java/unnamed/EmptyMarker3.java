/*
 * A marker type with no members of its own.
 */
package unnamed;

public final class EmptyMarker3 implements Marker {
}
