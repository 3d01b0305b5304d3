/*
 * Immutable key made of an int id and a flag; it equals only another IdFlagKey with the same pair.
 */
package unnamed;

public final class IdFlagKey {
    public final int id;
    public final boolean flag;

    public IdFlagKey(int id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IdFlagKey idFlagKey = (IdFlagKey) o;
        if (this.id != idFlagKey.id || this.flag != idFlagKey.flag) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 5 with flag true hashes to 5 * 31 + 1 = 156, and with flag false to 155.
        return (this.id * 31) + (this.flag ? 1 : 0);
    }
}
