/*
 * Stateless marker type that implements TagMarker and adds no members.
 */
package unnamed;

public final class EmptyMarker2 implements TagMarker {}
