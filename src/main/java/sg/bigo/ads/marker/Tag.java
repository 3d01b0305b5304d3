/*
 * Declares an empty marker interface with no methods to implement.
 */
package sg.bigo.ads.marker;

public interface Tag {
}
