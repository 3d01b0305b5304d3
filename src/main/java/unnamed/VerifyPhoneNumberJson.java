/*
 * Serializable response for phone-number verification holding an optional error and optional user
 * actions, convertible to the VerifyPhoneNumber domain model, with equality, hashing and text form
 * over both fields.
 */
package unnamed;

@SerializableType
public final class VerifyPhoneNumberJson implements DomainConvertible {
   public static final VerifyPhoneNumberJsonCompanion Companion = new VerifyPhoneNumberJsonCompanion();
   public final ErrorJson error;
   public final UserActionsJson userActions;

   /**
    * seen1 is a presence mask: bit 1 keeps error and bit 2 keeps userActions, and an absent field
    * becomes null whatever argument was passed. For example, seen1 = 2 yields a null error and the
    * given actions.
    */
   public VerifyPhoneNumberJson(int seen1, ErrorJson error, UserActionsJson userActions) {
      if ((seen1 & 1) == 0) {
         this.error = null;
      } else {
         this.error = error;
      }

      if ((seen1 & 2) == 0) {
         this.userActions = null;
      } else {
         this.userActions = userActions;
      }
   }

   @Override
   public final Object toDomain(PaylibMeta meta) {
      // Copies code, message and description into ErrorInfo and converts actions with toModel,
      // passing null through for either missing part; meta is attached unchanged.
      ErrorJson errorJson = this.error;
      ErrorInfo errorInfo;
      if (errorJson != null) {
         errorInfo = new ErrorInfo(errorJson.code, errorJson.message, errorJson.description);
      } else {
         errorInfo = null;
      }

      UserActionsJson actionsJson = this.userActions;
      return new VerifyPhoneNumber(meta, errorInfo, actionsJson != null ? actionsJson.toModel() : null);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerifyPhoneNumberJson)) {
         return false;
      } else {
         VerifyPhoneNumberJson json = (VerifyPhoneNumberJson)other;
         if (!ObjectChecks.areEqual(this.error, json.error)) {
            return false;
         } else {
            return ObjectChecks.areEqual(this.userActions, json.userActions);
         }
      }
   }

   @Override
   public final int hashCode() {
      ErrorJson errorJson = this.error;
      int actionsHash = 0;
      int result;
      if (errorJson == null) {
         result = 0;
      } else {
         result = errorJson.hashCode();
      }

      // The hash is 31 times the error hash plus the actions hash, with 0 for nulls, so two null
      // fields give 0.
      result *= 31;
      UserActionsJson actionsJson = this.userActions;
      if (actionsJson != null) {
         actionsHash = actionsJson.hashCode();
      }

      return result + actionsHash;
   }

   @Override
   public final String toString() {
      return "VerifyPhoneNumberJson(error=" + this.error + ", userActions=" + this.userActions + ")";
   }
}
