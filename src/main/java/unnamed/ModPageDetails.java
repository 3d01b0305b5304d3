/*
 * Immutable value object for a user profile: avatar, role list, background image, display, first
 * and second names, website, about text and an optional premium flag. The constructor passes the
 * first five strings to Helpers.requireNonNulls before storing anything, while the list, second
 * name, about text and flag are stored as given. equals, hashCode and toString all cover the same
 * nine fields in the same order, so equal instances also share a hash and print alike.
 */
package unnamed;

import java.util.List;

public final class ModPageDetails {
    public final String avatar;
    public final String backgroundImage;
    public final String displayName;
    public final String firstName;
    public final String secondName;
    public final String website;
    public final List userRoles;
    public final String aboutUser;
    public final Boolean premiumStatus;

    /**
     * Argument order differs from field order: the list comes second, and the website (str5) comes
     * before the second name (str6).
     */
    public ModPageDetails(String str, List list, String str2, String str3, String str4, String str5, String str6, String str7, Boolean bool) {
        Helpers.requireNonNulls(str, str2, str3, str4, str5);
        this.avatar = str;
        this.userRoles = list;
        this.backgroundImage = str2;
        this.displayName = str3;
        this.firstName = str4;
        this.website = str5;
        this.secondName = str6;
        this.aboutUser = str7;
        this.premiumStatus = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ModPageDetails) {
                ModPageDetails modPageDetails = (ModPageDetails) obj;
                // Strings and the Boolean go through Objects2.equal, while userRoles is compared
                // with the receiver list's own equals.
                return Objects2.equal(this.avatar, modPageDetails.avatar) && this.userRoles.equals(modPageDetails.userRoles) && Objects2.equal(this.backgroundImage, modPageDetails.backgroundImage) && Objects2.equal(this.displayName, modPageDetails.displayName) && Objects2.equal(this.firstName, modPageDetails.firstName) && Objects2.equal(this.website, modPageDetails.website) && Objects2.equal(this.secondName, modPageDetails.secondName) && Objects2.equal(this.aboutUser, modPageDetails.aboutUser) && Objects2.equal(this.premiumStatus, modPageDetails.premiumStatus);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a 31-multiplier chain: it starts from the avatar's hash times 31 and folds
        // in each later field in equals order, passing 31 at every step.
        int c = StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(HashCombiner.combineHash(this.avatar.hashCode() * 31, 31, this.userRoles), 31, this.backgroundImage), 31, this.displayName), 31, this.firstName), 31, this.website), 31, this.secondName), 31, this.aboutUser);
        Boolean bool = this.premiumStatus;
        // The premium flag may be null and then adds 0 to the hash.
        return c + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        // Output is labelled LoginProfileDataModel(...) and lists the fields in the same order
        // that equals compares them.
        StringBuilder p = HashCombiner.startBuilder("LoginProfileDataModel(avatar=", this.avatar, ", userRoles=", ", backgroundImage=", this.userRoles);
        StringUtils.appendPair(p, this.backgroundImage, ", displayName=", this.displayName, ", firstName=");
        StringUtils.appendPair(p, this.firstName, ", website=", this.website, ", secondName=");
        StringUtils.appendPair(p, this.secondName, ", aboutUser=", this.aboutUser, ", premiumStatus=");
        return p.append(this.premiumStatus).append(")").toString();
    }
}
