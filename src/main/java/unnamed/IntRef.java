/*
 * Mutable int holder that starts at 0; toString pairs the element with the object's identity hash
 * code written in base 16.
 */
package unnamed;

public final class IntRef {
    public int element = 0;

    @Override
    public final String toString() {
        int element = this.element;
        int hashCode = hashCode();
        CommonFunctions.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        return StringJoins.concat(element, "IntRef(element = ", ")@", hex);
    }
}
