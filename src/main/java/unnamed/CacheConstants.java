/*
 * Exposes a zero default constant, and its static initializer reads ColorValue.VALUE and discards
 * it.
 */
package unnamed;

public abstract class CacheConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        int value = ColorValue.VALUE;
    }

}
