/*
 * A serializable model of user actions holding an inputs list, an update key and extra parameters.
 * The constructor checks a bit mask of the fields that were present. Equality, hashing and
 * toString cover all three fields.
 */
package unnamed;

import java.util.List;

@SerializableModel
public final class UserActionsJson {
    public static final ProductSerializers Companion = new ProductSerializers();
    public final List inputs;
    public final String updateKey;
    public final ExtraParams extraParams;

    public UserActionsJson(int i, List list, String str, ExtraParams extraParams) {
        // Each of the three fields has one of the low three bits in i. Example: i = 5 (binary 101)
        // lacks the updateKey bit, so throwMissingFieldException is called before any field is
        // set.
        if (7 != (i & 7)) {
            SerializationErrors.throwMissingFieldException(i, 7, UserActionsJsonSerializer.DESCRIPTOR);
        }
        this.inputs = list;
        this.updateKey = str;
        this.extraParams = extraParams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserActionsJson)) {
            return false;
        }
        UserActionsJson userActionsJson = (UserActionsJson) obj;
        if (!Objects2.areEqual(this.inputs, userActionsJson.inputs)) {
            return false;
        }
        if (!Objects2.areEqual(this.updateKey, userActionsJson.updateKey)) {
            return false;
        }
        return Objects2.areEqual(this.extraParams, userActionsJson.extraParams);
    }

    @Override
    public final int hashCode() {
        // inputs and extraParams are dereferenced directly, so a null in either makes hashCode
        // throw a NullPointerException. updateKey is folded in through HashHelper.combine.
        int hash = this.inputs.hashCode() * 31;
        int combined = HashHelper.combine(this.updateKey, hash);
        return this.extraParams.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "UserActionsJson(inputs=" + this.inputs + ", updateKey=" + this.updateKey + ", extraParams=" + this.extraParams + ")";
    }
}
