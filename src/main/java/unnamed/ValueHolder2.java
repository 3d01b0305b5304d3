/*
 * Mutable holder whose equality and hash depend only on its value field, so holders with equal
 * values match and a null value hashes to 0. clone is Object's field-by-field copy, which shares
 * the same HeldValue.
 */
package unnamed;

public final class ValueHolder2 implements Cloneable {
    public HeldValue value;

    @Override
    public final ValueHolder2 clone() {
        try {
            return (ValueHolder2) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, because the class implements Cloneable; the null return only completes
            // the method.
            ErrorUtils.fail(e);
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ValueHolder2) && isSameValue(obj);
    }

    @Override
    public final int hashCode() {
        return valueHash();
    }

    public final boolean isSameValue(Object obj) {
        if (!(obj instanceof ValueHolder2)) {
            return false;
        }
        ValueHolder2 valueHolder2 = (ValueHolder2) obj;
        return ObjectChecks.areEqual(this.value, valueHolder2.value);
    }

    public final int valueHash() {
        HeldValue heldValue = this.value;
        return heldValue != null ? heldValue.hashCode() : 0;
    }
}
