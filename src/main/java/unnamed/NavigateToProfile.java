/*
 * UI action carrying a user id; equality and hashing use only userId, so two actions for the same
 * id compare equal.
 */
package unnamed;

public final class NavigateToProfile implements UiAction {
    public final int userId;

    public NavigateToProfile(int userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so no subclass can match; the instanceof test is enough.
        if (!(other instanceof NavigateToProfile)) {
            return false;
        }
        NavigateToProfile that = (NavigateToProfile) other;
        return this.userId == that.userId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return ToStringUtils.build(this.userId, "NavigateToProfile(userId=", ")");
    }
}
