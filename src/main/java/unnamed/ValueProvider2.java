/*
 * Single-method interface returning an untyped Object on demand, which callers cast themselves.
 */
package unnamed;

public interface ValueProvider2 {
    Object getValue();
}
