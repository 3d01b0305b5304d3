/*
 * Error value carrying metadata, a numeric code and two texts, with equality, hashing and text
 * form over all four fields.
 */
package unnamed;

/**
 * Nothing is passed to Throwable's constructor, so getMessage stays null; the texts live in
 * errorMessage and errorDescription.
 */
public final class PaylibDomainException extends Throwable {
   public final PaylibMeta meta;
   public final int code;
   public final String errorMessage;
   public final String errorDescription;

   public PaylibDomainException(PaylibMeta meta, int code, String errorMessage, String errorDescription) {
      this.meta = meta;
      this.code = code;
      this.errorMessage = errorMessage;
      this.errorDescription = errorDescription;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaylibDomainException)) {
         return false;
      } else {
         PaylibDomainException exception = (PaylibDomainException)other;
         // Fields are compared in declaration order with null-tolerant checks, and the first
         // mismatch returns false.
         if (!ObjectChecks.areEqual(this.meta, exception.meta)) {
            return false;
         } else if (this.code != exception.code) {
            return false;
         } else if (!ObjectChecks.areEqual(this.errorMessage, exception.errorMessage)) {
            return false;
         } else {
            return ObjectChecks.areEqual(this.errorDescription, exception.errorDescription);
         }
      }
   }

   @Override
   public final int hashCode() {
      PaylibMeta meta = this.meta;
      // The hash combines fields in the same order as equals. It uses meta.value rather than meta
      // itself and 0 for any null field, and HashMixer folds in the code.
      int result = (meta == null ? 0 : meta.value.hashCode()) * 31;
      result = HashMixer.mix(this.code, result);
      String message = this.errorMessage;
      result = (result + (message == null ? 0 : message.hashCode())) * 31;
      String description = this.errorDescription;
      return result + (description != null ? description.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("PaylibDomainException(meta=");
      sb.append(this.meta);
      sb.append(", code=");
      sb.append(this.code);
      sb.append(", errorMessage=");
      sb.append(this.errorMessage);
      sb.append(", errorDescription=");
      // The description and the closing parenthesis are appended together by appendWithSuffix.
      return TextBuilders.appendWithSuffix(sb, this.errorDescription, ')');
   }
}
