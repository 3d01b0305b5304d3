/*
 * Class with no fields whose equals and hashCode read only constant floats, never instance state.
 * The equality result is therefore the same for every pair of instances, and every instance has
 * the same hash.
 */
package unnamed;

public final class ZeroFloatSpec {
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ZeroFloatSpec) && FloatUnits.equal(0.0f, 0.0f) && FloatUnits.equal(0.0f, 0.0f) && FloatUnits.equal(0.0f, 0.0f) && FloatUnits.equal(1.0f, 1.0f) && FloatUnits.equal(0.0f, 0.0f));
    }

    public final int hashCode() {
        return Float.hashCode(0.0f) + CommonUtils.mixHash(1.0f, CommonUtils.mixHash(0.0f, CommonUtils.mixHash(0.0f, Float.hashCode(0.0f) * 31, 31), 31), 31);
    }
}
