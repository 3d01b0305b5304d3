/*
 * Immutable action that carries one horizontal offset and passes kind 3 to ActionBase.
 */
package unnamed;

public final class HorizontalToAction extends ActionBase {
    public final float offsetX;

    public HorizontalToAction(float offsetX) {
        super(3);
        this.offsetX = offsetX;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HorizontalToAction)) return false;
        HorizontalToAction other = (HorizontalToAction) o;
        // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.offsetX, other.offsetX) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.offsetX);
    }

    @Override
    public final String toString() {
        return ExceptionUtils.formatFloat("HorizontalTo(x=", ")", this.offsetX);
    }
}
