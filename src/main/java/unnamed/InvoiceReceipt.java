/*
 * Immutable value object for a fiscal receipt attached to an invoice, with field-by-field
 * equality, hashing and a text form. No field is checked for null. equals, hashCode and toString
 * all visit the nine fields in the constructor's parameter order, which differs from the order the
 * fields are declared in.
 */
package unnamed;

import java.util.Date;

public final class InvoiceReceipt {

    public final String receiptFiscalAttributeOfDocument;

    public final Date receiptDate;

    public final String receiptId;

    public final String receiptFiscalNumber;

    public final String receiptFiscalNumberOfDocument;

    /**
     * Compared by identity in equals, not through EqualityUtils.
     */
    public final ReceiptStatus receiptStatus;

    public final String receiptUrl;

    public final String ecrRegistrationNumber;

    /**
     * Boxed Integer, so it may be null; a null sum hashes as 0.
     */
    public final Integer totalSum;

    /**
     * Arguments are stored as given, with no copying or null checks; receiptDate keeps the
     * caller's Date object.
     */
    public InvoiceReceipt(ReceiptStatus receiptStatus, String receiptId, Date receiptDate, String receiptFiscalNumber, String ecrRegistrationNumber, String receiptFiscalNumberOfDocument, String receiptFiscalAttributeOfDocument, Integer totalSum, String receiptUrl) {
        this.receiptStatus = receiptStatus;
        this.receiptId = receiptId;
        this.receiptDate = receiptDate;
        this.receiptFiscalNumber = receiptFiscalNumber;
        this.ecrRegistrationNumber = ecrRegistrationNumber;
        this.receiptFiscalNumberOfDocument = receiptFiscalNumberOfDocument;
        this.receiptFiscalAttributeOfDocument = receiptFiscalAttributeOfDocument;
        this.totalSum = totalSum;
        this.receiptUrl = receiptUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof InvoiceReceipt)) {
            return false;
        } else {
            InvoiceReceipt other = (InvoiceReceipt) o;
            // Fields are checked in constructor order, and the first mismatch returns false.
            if (this.receiptStatus != other.receiptStatus) {
                return false;
            } else if (!EqualityUtils.areEqual(this.receiptId, other.receiptId)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.receiptDate, other.receiptDate)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.receiptFiscalNumber, other.receiptFiscalNumber)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.ecrRegistrationNumber, other.ecrRegistrationNumber)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.receiptFiscalNumberOfDocument, other.receiptFiscalNumberOfDocument)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.receiptFiscalAttributeOfDocument, other.receiptFiscalAttributeOfDocument)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.totalSum, other.totalSum)) {
                return false;
            } else {
                return EqualityUtils.areEqual(this.receiptUrl, other.receiptUrl);
            }
        }
    }

    @Override
    public final int hashCode() {
        // This is the usual fold that multiplies by 31 over the nine fields, with each null field
        // counting as 0; int overflow wraps silently. With only receiptStatus set, the result is
        // its hash times 31 to the eighth power.
        ReceiptStatus receiptStatus = this.receiptStatus;
        int hashCode;

        if (receiptStatus == null) {
            hashCode = 0;
        } else {
            hashCode = receiptStatus.hashCode();
        }

        int hashCodeTwo;
        int hashCodeThree;
        int hashCodeFour;
        int hashCodeFive;
        int hashCodeSix;

        hashCode = hashCode * 31;
        String receiptId = this.receiptId;
        if (receiptId == null) {
            hashCodeTwo = 0;
        } else {
            hashCodeTwo = receiptId.hashCode();
        }

        // Each step multiplies the running total by 31 before the next field is added, so swapping
        // the values of two fields generally changes the hash.
        hashCodeTwo = (hashCode + hashCodeTwo) * 31;
        Date receiptDate = this.receiptDate;
        if (receiptDate == null) {
            hashCodeThree = 0;
        } else {
            hashCodeThree = receiptDate.hashCode();
        }

        hashCode = (hashCodeTwo + hashCodeThree) * 31;
        String fiscalId = this.receiptFiscalNumber;
        if (fiscalId == null) {
            hashCodeFour = 0;
        } else {
            hashCodeFour = fiscalId.hashCode();
        }

        hashCode = (hashCode + hashCodeFour) * 31;
        String regNumber = this.ecrRegistrationNumber;
        if (regNumber == null) {
            hashCodeFive = 0;
        } else {
            hashCodeFive = regNumber.hashCode();
        }

        hashCode = (hashCode + hashCodeFive) * 31;
        String fiscalDocId = this.receiptFiscalNumberOfDocument;
        if (fiscalDocId == null) {
            hashCodeSix = 0;
        } else {
            hashCodeSix = fiscalDocId.hashCode();
        }

        hashCode = (hashCode + hashCodeSix) * 31;
        String attrOfDocument = this.receiptFiscalAttributeOfDocument;
        if (attrOfDocument == null) {
            // hashCodeTwo is reused here for the document attribute, as hashCodeThree and
            // hashCodeFour are below, because their earlier values were already folded in.
            hashCodeTwo = 0;
        } else {
            hashCodeTwo = attrOfDocument.hashCode();
        }

        hashCode = (hashCode + hashCodeTwo) * 31;
        Integer totalSum = this.totalSum;
        if (totalSum == null) {
            hashCodeThree = 0;
        } else {
            hashCodeThree = totalSum.hashCode();
        }

        hashCode = (hashCode + hashCodeThree) * 31;
        String receiptUrl = this.receiptUrl;
        if (receiptUrl == null) {
            hashCodeFour = 0;
        } else {
            hashCodeFour = receiptUrl.hashCode();
        }

        // The last field is added without a further multiply, so with only receiptUrl set the
        // result is exactly its hash.
        return hashCode + hashCodeFour;
    }

    @Override
    public final String toString() {
        // Null fields print as null, and the date prints through Date.toString.
        return "InvoiceReceipt(receiptStatus=" + this.receiptStatus + ", receiptId=" + this.receiptId + ", receiptDate=" + this.receiptDate + ", receiptFiscalNumber=" + this.receiptFiscalNumber + ", ecrRegistrationNumber=" + this.ecrRegistrationNumber + ", receiptFiscalNumberOfDocument=" + this.receiptFiscalNumberOfDocument + ", receiptFiscalAttributeOfDocument=" + this.receiptFiscalAttributeOfDocument + ", totalSum=" + this.totalSum + ", receiptUrl=" + this.receiptUrl + ')';
    }
}
