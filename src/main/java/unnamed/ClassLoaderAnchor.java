/*
 * Holds a static marker set to zero; class initialisation also fetches this class's loader and
 * discards it.
 */
package unnamed;

public abstract class ClassLoaderAnchor {

    public static final int marker;

    static {
        marker = 0;
        ClassLoaderAnchor.class.getClassLoader();
    }
}
