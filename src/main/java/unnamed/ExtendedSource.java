/*
 * Marker interface that extends SourceBase without adding members.
 */
package unnamed;

public interface ExtendedSource extends SourceBase {
}
