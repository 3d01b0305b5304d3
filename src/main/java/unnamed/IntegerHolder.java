/*
 * Mutable box around a single Integer, which is null until assigned.
 */
package unnamed;

public final class IntegerHolder {
    public Integer value;
}
