/*
 * Mutable int holder whose equality, hash and text form depend on count alone; toString passes
 * count, the prefix and the closing parenthesis to mqa.e.
 */
package unnamed;

public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeltaCounter)) {
            return false;
        }
        if (this.count == ((DeltaCounter) o).count) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return mqa.e(this.count, "DeltaCounter(count=", ")");
    }
}
