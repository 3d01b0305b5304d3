/*
 * A marker interface extending Listener, with no members of its own.
 */
package unnamed;

public interface LayoutListener extends Listener {
}
