/*
 * Immutable state of a registration screen: the user name, email and password text, whether the
 * password is shown, whether privacy terms are accepted, and whether loading is under way. Changes
 * produce a new instance through copyWith$default rather than altering this one. equals, hashCode
 * and toString all cover the six fields in declaration order, so two states with identical values
 * are interchangeable.
 */
package unnamed;

public final class RegistrationScreenState {
    public final String userName;
    public final String email;
    public final String password;
    public final boolean passwordVisible;
    public final boolean privacyAccepted;
    public final boolean isLoading;

    public RegistrationScreenState(String str, String str2, String str3, boolean z, boolean z2, boolean z3) {
        this.userName = str;
        this.email = str2;
        this.password = str3;
        this.passwordVisible = z;
        this.privacyAccepted = z2;
        this.isLoading = z3;
    }

    /**
     * Each set mask bit means the matching argument was not supplied and is taken from the
     * existing state: 1 userName, 2 email, 4 password, 8 passwordVisible, 16 privacyAccepted, 32
     * isLoading, so mask 62 keeps everything but userName and only the passed name changes.
     */
    public static RegistrationScreenState copyWith$default(RegistrationScreenState registrationScreenState, String str, String str2, String str3, boolean z, boolean z2, boolean z3, int mask) {
        if ((mask & 1) != 0) {
            str = registrationScreenState.userName;
        }
        if ((mask & 2) != 0) {
            str2 = registrationScreenState.email;
        }
        if ((mask & 4) != 0) {
            str3 = registrationScreenState.password;
        }
        if ((mask & 8) != 0) {
            z = registrationScreenState.passwordVisible;
        }
        if ((mask & 16) != 0) {
            z2 = registrationScreenState.privacyAccepted;
        }
        if ((mask & 32) != 0) {
            z3 = registrationScreenState.isLoading;
        }
        return new RegistrationScreenState(str, str2, str3, z, z2, z3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RegistrationScreenState) {
                RegistrationScreenState registrationScreenState = (RegistrationScreenState) obj;
                // The three strings are compared by calling equals on this object's values, so
                // they must not be null.
                if (this.userName.equals(registrationScreenState.userName) && this.email.equals(registrationScreenState.email) && this.password.equals(registrationScreenState.password) && this.passwordVisible == registrationScreenState.passwordVisible && this.privacyAccepted == registrationScreenState.privacyAccepted && this.isLoading == registrationScreenState.isLoading) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The helpers fold userName, email, password, passwordVisible and privacyAccepted into a
        // running value with factor 31, in that order; isLoading's hash is then added last without
        // a further multiply.
        return Boolean.hashCode(this.isLoading) + HashUtil.hashBoolean(HashUtil.hashBoolean(StringUtils.hashString(StringUtils.hashString(this.userName.hashCode() * 31, 31, this.email), 31, this.password), 31, this.passwordVisible), 31, this.privacyAccepted);
    }

    @Override
    public final String toString() {
        // With all values set this reads, for example, RegistrationScreenState(userName=a,
        // email=b, password=c, passwordVisible=false, privacyAccepted=true, isLoading=false).
        StringBuilder o = StringUtils.builderOf("RegistrationScreenState(userName=", this.userName, ", email=", this.email, ", password=");
        o.append(this.password);
        o.append(", passwordVisible=");
        o.append(this.passwordVisible);
        o.append(", privacyAccepted=");
        o.append(this.privacyAccepted);
        o.append(", isLoading=");
        o.append(this.isLoading);
        o.append(")");
        return o.toString();
    }
}
