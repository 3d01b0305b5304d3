/*
 * An immutable user event carrying a new name. Equality and hashing use only that string, and
 * toString renders it as UserNameChanged(value=...).
 */
package unnamed;

public final class UserNameChangedEvent implements UserEvent {
    public final String value;

    public UserNameChangedEvent(String str) {
        // getClass rejects a null name with a NullPointerException before the field is set.
        str.getClass();
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserNameChangedEvent)) {
            return false;
        }
        return Objects2.areEqual(this.value, ((UserNameChangedEvent) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat3("UserNameChanged(value=", this.value, ")");
    }
}
