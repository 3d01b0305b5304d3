/*
 * Holds a zero constant; static initialization also reads DpValues.defaultMode, which initializes
 * that class.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int VALUE;

    static {
        VALUE = 0;
        AddLifetimeMode mode = DpValues.defaultMode;
    }
}
