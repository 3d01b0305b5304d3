/*
 * An immutable invoice query result holding application, owner, invoice, card, method, payment,
 * receipt, metadata and error values, with value-based equals and hashCode over every field. The
 * constructor rejects a zero status before copying any field, so every instance holds a nonzero
 * invoiceStatus. toString renders that status as a name for codes 1 to 8. getError returns the
 * stored error, while getMeta cannot return normally.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public final class GetInvoiceResponse
        implements ErrorAware {
    public final String applicationCode;
    public final String applicationName;
    public final String ownerCode;
    public final String ownerName;
    public final Integer invoiceId;
    public final Date invoiceDate;
    /**
     * Stored as the raw code; hashCode and toString transform it, while equals compares it
     * directly as an int.
     */
    public final int invoiceStatus;
    public final String image;
    public final InvoiceDetails invoice;
    public final List cards;
    public final List methods;
    public final PaymentInfo paymentInfo;
    public final List receipts;
    public final ResponseMeta meta;
    public final ResponseError error;

    public GetInvoiceResponse(String applicationCode, String applicationName,
                              String ownerCode, String ownerName,
                              Integer invoiceId, Date invoiceDate,
                              int invoiceStatus, String image,
                              InvoiceDetails invoice, List cards,
                              List methods, PaymentInfo paymentInfo,
                              List receipts, ResponseMeta meta,
                              ResponseError error) {
        super();
        // Throwing null raises a NullPointerException, so a status of 0 aborts construction before
        // any field is assigned.
        if (invoiceStatus == 0) {
            throw null;
        }
        this.applicationCode = applicationCode;
        this.applicationName = applicationName;
        this.ownerCode = ownerCode;
        this.ownerName = ownerName;
        this.invoiceId = invoiceId;
        this.invoiceDate = invoiceDate;
        this.invoiceStatus = invoiceStatus;
        this.image = image;
        this.invoice = invoice;
        this.cards = cards;
        this.methods = methods;
        this.paymentInfo = paymentInfo;
        this.receipts = receipts;
        this.meta = meta;
        this.error = error;
    }

    public boolean equals(Object other) {
        boolean result;
        // Fields are checked in declaration order, and the short-circuiting chain below stops at
        // the first mismatch.
        if (((Object) this) == other) {
            result = true;
        } else if (!(other instanceof GetInvoiceResponse)) {
            result = false;
        } else if (!ObjectEquality.areEqual(this.applicationCode,
                                                               ((GetInvoiceResponse) other).applicationCode) ||
                !ObjectEquality.areEqual(this.applicationName,
                                                               ((GetInvoiceResponse) other).applicationName) ||
                !ObjectEquality.areEqual(this.ownerCode,
                                                               ((GetInvoiceResponse) other).ownerCode) ||
                !ObjectEquality.areEqual(this.ownerName,
                                                               ((GetInvoiceResponse) other).ownerName) ||
                !ObjectEquality.areEqual(this.invoiceId,
                                                               ((GetInvoiceResponse) other).invoiceId) ||
                !ObjectEquality.areEqual(this.invoiceDate,
                                                               ((GetInvoiceResponse) other).invoiceDate) ||
                this.invoiceStatus != ((GetInvoiceResponse) other).invoiceStatus ||
                !ObjectEquality.areEqual(this.image,
                                                               ((GetInvoiceResponse) other).image) ||
                !ObjectEquality.areEqual(this.invoice,
                                                               ((GetInvoiceResponse) other).invoice) ||
                !this.cards
                        .equals(((GetInvoiceResponse) other).cards) ||
                !this.methods
                        .equals(((GetInvoiceResponse) other).methods) ||
                !ObjectEquality.areEqual(this.paymentInfo,
                                                               ((GetInvoiceResponse) other).paymentInfo) ||
                !this.receipts
                        .equals(((GetInvoiceResponse) other).receipts) ||
                !this.meta
                        .equals(((GetInvoiceResponse) other).meta) ||
                !ObjectEquality.areEqual(this.error,
                                                               ((GetInvoiceResponse) other).error)) {
            // Reached when any field differs. cards, methods, receipts and meta are compared by
            // calling their own equals, so a null one on this side throws NullPointerException;
            // the other object fields go through ObjectEquality.areEqual.
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    
    public ResponseError getError() {
        // Returns the stored error as received, which may be null.
        return this.error;
    }

    public int hashCode() {
        int fieldHash;
        // A 31-based polynomial: each step multiplies the running hash by 31 (0x1f) and adds the
        // next field's hash, with 0 for a null field. For example, with null applicationCode,
        // applicationName and ownerCode the hash after the first statement is (0*31+0)*31+0 = 0.
        int invoiceHash = 0;
        String code = this.applicationCode;
        if (code == null) {
            fieldHash = 0;
        } else {
            fieldHash = code.hashCode();
        }

        int hash = (fieldHash * 0x1f +
                ((this.applicationName == null ? 0 : this.applicationName.hashCode()))) * 0x1f +
                ((this.ownerCode == null ? 0 : this.ownerCode.hashCode()));
        String owner = this.ownerName;
        if (owner == null) {
            fieldHash = 0;
        } else {
            fieldHash = owner.hashCode();
        }

        hash = (hash * 0x1f + fieldHash) * 0x1f +
                ((this.invoiceId == null ? 0 : this.invoiceId.hashCode()));
        Date date = this.invoiceDate;
        if (date == null) {
            fieldHash = 0;
        } else {
            fieldHash = date.hashCode();
        }

        // The status enters through ExceptionUtil.ordinalHash rather than as the raw int, and the
        // trailing multiply by 31 prepares for adding the invoice hash below.
        hash = (((hash * 0x1f + fieldHash) * 0x1f + ExceptionUtil.ordinalHash(this.invoiceStatus)) * 0x1f +
                ((this.image == null ? 0 : this.image.hashCode()))) * 0x1f;
        InvoiceDetails details = this.invoice;
        if (details != null) {
            invoiceHash = details.hashCode();
        }

        // cards and methods are folded in through HashCombiner.hashWith, each with the same
        // multiplier 31.
        hash = HashCombiner.hashWith(HashCombiner.hashWith((hash + invoiceHash) * 0x1f,
                0x1f, this.cards),
                0x1f, this.methods);
        PaymentInfo payment = this.paymentInfo;
        // meta is dereferenced for its value, so a null meta makes hashCode throw
        // NullPointerException; receipts goes through HashCombiner and the meta value through
        // StringUtils.combineHash.
        hash = StringUtils.combineHash(HashCombiner.hashWith((hash +
                ((payment == null ? 0 : payment.hashCode()))) * 0x1f,
                0x1f,
                this.receipts), 0x1f, this.meta.value);
        ResponseError responseError = this.error;
        // The error hash is added last without a further multiply, closing the polynomial.
        return hash + (responseError != null ? responseError.hashCode() : 0);
    }

    public String toString() {
        String status;
        // Only codes 1 to 8 have names; the default branch yields the literal text null, which is
        // what any code outside that range prints.
        switch (this.invoiceStatus) {
            case 1:
                status = "CREATED";
                break;
            case 2:
                status = "EXECUTED";
                break;
            case 3:
                status = "CANCELLED";
                break;
            case 4:
                status = "PAID";
                break;
            case 5:
                status = "CONFIRMED";
                break;
            case 6:
                status = "REVERSED";
                break;
            case 7:
                status = "REFUNDED";
                break;
            case 8:
                status = "WAIT";
                break;
            default:
                status = "null";
                break;
        }
        // Lists every field in declaration order, with the status name in place of its code.
        return "GetInvoiceResponse(applicationCode=" + this.applicationCode + ", applicationName=" +
                this.applicationName + ", ownerCode=" +
                this.ownerCode + ", ownerName=" +
                this.ownerName + ", invoiceId=" +
                this.invoiceId + ", invoiceDate=" +
                this.invoiceDate + ", invoiceStatus=" +
                status + ", image=" +
                this.image + ", invoice=" +
                this.invoice + ", cards=" +
                this.cards + ", methods=" +
                this.methods + ", paymentInfo=" +
                this.paymentInfo + ", receipts=" +
                this.receipts + ", meta=" +
                this.meta + ", error=" +
                this.error + ')';
    }

    @Override
    public ResponseMeta getMeta() {
        // Always throws NullPointerException; the stored metadata is reachable only through the
        // public meta field.
        throw null;
    }
}
