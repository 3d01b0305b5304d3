/*
 * An immutable, serializable holder of three values. equals, hashCode and toString each cover all
 * three components, and nulls are allowed.
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Equal when the other object is a Triple and each component matches under
     * ObjectEquality.equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        if (!ObjectEquality.equal(this.first, triple.first) || !ObjectEquality.equal(this.second, triple.second) || !ObjectEquality.equal(this.third, triple.third)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the component hashes as (h1 * 31 + h2) * 31 + h3, with null counting as 0. Example:
     * hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
     */
    public final int hashCode() {
        Object obj = this.first;
        int iHashCode = 0;
        int iHashCode2 = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        int iHashCode3 = (iHashCode2 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.third;
        if (obj3 != null) {
            iHashCode = obj3.hashCode();
        }
        return iHashCode3 + iHashCode;
    }

    /**
     * Formats as (first, second, third), and a null component prints as null.
     */
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
