/*
 * Serializable single-field value holding one optional string; equality, hash and text form depend
 * only on that string.
 */
package unnamed;

@SerialModel
public final class PaymentInstrumentValue extends FieldValue {
   public static final PaymentInstrumentValueCompanion Companion = new PaymentInstrumentValueCompanion();
   public final String value;

   /**
    * Bit 0 of presentFields marks value as present; example: presentFields 2 gives 2 & 1 = 0, so
    * value stays null even if a string was passed.
    */
   public PaymentInstrumentValue(int presentFields, String value) {
      if((presentFields & 1) == 0) {
         this.value = null;
      } else {
         this.value = value;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PaymentInstrumentValue)) {
         return false;
      } else {
         PaymentInstrumentValue instrumentValue = (PaymentInstrumentValue)other;
         if(!Objects2.areEqual(this.value, instrumentValue.value)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      String value = this.value;
      int hash;
      // A null value hashes to 0 instead of throwing.
      if(value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PaymentInstrumentValue(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
