/*
 * Stateless BaseLoader subclass exposing one shared instance, EMPTY.
 */
package unnamed;

public final class EmptyLoader extends BaseLoader {
    public static final EmptyLoader EMPTY = new EmptyLoader();
}
