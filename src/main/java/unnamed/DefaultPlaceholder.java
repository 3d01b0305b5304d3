/*
 * Supplies one shared Placeholder instance that adds no behavior of its own.
 */
package unnamed;

public final class DefaultPlaceholder extends Placeholder {
    public static final DefaultPlaceholder INSTANCE;

    static {
        INSTANCE = new DefaultPlaceholder();
    }

}
