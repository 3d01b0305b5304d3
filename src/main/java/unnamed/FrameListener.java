/*
 * A marker interface extending Callback, with no members of its own.
 */
package unnamed;

public interface FrameListener extends Callback {
}
