/*
 * Navigation action carrying one mod id; equality, hash code and text form all depend on modId
 * alone, so two instances with the same id compare equal.
 */
package unnamed;

public final class NavigateToMod implements NavigationAction {
    public final int modId;

    public NavigateToMod(int i) {
        this.modId = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToMod)) {
            return false;
        }
        NavigateToMod that = (NavigateToMod)other;
        return this.modId == that.modId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, which keeps hashing consistent with equals.
        return Integer.hashCode(this.modId);
    }

    @Override
    public final String toString() {
        return StringFormatter.format(this.modId, "NavigateToMod(modId=", ")");
    }
}
