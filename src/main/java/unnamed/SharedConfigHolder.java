/*
 * Builds one static cb8 at class load from a cb1 made with 29.
 */
package unnamed;

public abstract class SharedConfigHolder {

    public static final cb8 local;

    static {
        cb1 factory = new cb1(29);
        local = new cb8(factory);
    }
}
