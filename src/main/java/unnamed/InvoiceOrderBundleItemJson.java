/*
 * Holds one decoded bundle item: a required position id and name, plus fourteen optional fields
 * for parameters, quantity, amounts, currency, codes, discount, interest, tax and image. The
 * decoder calls the constructor with a presence bitmask, and any optional field whose bit is clear
 * is left null. equals, hashCode and toString cover every field in declaration order, so adding a
 * field means updating the constructor bit checks and all three methods together.
 */
package unnamed;

import java.util.List;

@SerializableJson
public final class InvoiceOrderBundleItemJson {
    public static final InvoiceOrderBundleItemJsonCompanion Companion = new InvoiceOrderBundleItemJsonCompanion();
    /**
     * Always assigned from the argument, because bit 1 is required by the check in the
     * constructor.
     */
    public final int positionId;
    public final String name;
    /**
     * A raw List; it is null whenever bit 4 was absent in the decoded input.
     */
    public final List params;
    public final QuantityJson quantity;
    public final Integer itemAmount;
    public final String currency;
    public final String itemCode;
    public final Integer itemPrice;
    public final String discountType;
    public final Double discountValue;
    public final String interestType;
    public final Double interestValue;
    public final TaxTypeJson taxType;
    public final Integer taxSum;
    public final String itemCodeSmartPay;
    public final String image;

    // seen is the bitmask of fields present in the decoded input; positionId and name are required
    public InvoiceOrderBundleItemJson(int seen, int positionId, String name, List params, QuantityJson quantity, Integer itemAmount, String currency, String itemCode, Integer itemPrice, String discountType, Double discountValue, String interestType, Double interestValue, TaxTypeJson taxType, Integer taxSum, String itemCodeSmartPay, String image) {
        // The mask 3 covers bits 1 and 2, which are positionId and name. For example, seen = 5 has
        // bit 2 clear, so the missing-field path runs with the serializer descriptor.
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, InvoiceOrderBundleItemJsonSerializer.descriptor);
        }
        this.positionId = positionId;
        this.name = name;
        // Each optional field checks the next power of two in declaration order: 4 for params, 8
        // for quantity, and so on up to 32768 for image. A clear bit stores null even when a
        // non-null argument was passed; for example, seen = 11 keeps only quantity among the
        // optional fields.
        if ((seen & 4) == 0) {
            this.params = null;
        } else {
            this.params = params;
        }
        if ((seen & 8) == 0) {
            this.quantity = null;
        } else {
            this.quantity = quantity;
        }
        if ((seen & 16) == 0) {
            this.itemAmount = null;
        } else {
            this.itemAmount = itemAmount;
        }
        if ((seen & 32) == 0) {
            this.currency = null;
        } else {
            this.currency = currency;
        }
        if ((seen & 64) == 0) {
            this.itemCode = null;
        } else {
            this.itemCode = itemCode;
        }
        if ((seen & 128) == 0) {
            this.itemPrice = null;
        } else {
            this.itemPrice = itemPrice;
        }
        if ((seen & 256) == 0) {
            this.discountType = null;
        } else {
            this.discountType = discountType;
        }
        if ((seen & 512) == 0) {
            this.discountValue = null;
        } else {
            this.discountValue = discountValue;
        }
        if ((seen & 1024) == 0) {
            this.interestType = null;
        } else {
            this.interestType = interestType;
        }
        if ((seen & 2048) == 0) {
            this.interestValue = null;
        } else {
            this.interestValue = interestValue;
        }
        if ((seen & 4096) == 0) {
            this.taxType = null;
        } else {
            this.taxType = taxType;
        }
        if ((seen & 8192) == 0) {
            this.taxSum = null;
        } else {
            this.taxSum = taxSum;
        }
        if ((seen & 16384) == 0) {
            this.itemCodeSmartPay = null;
        } else {
            this.itemCodeSmartPay = itemCodeSmartPay;
        }
        if ((seen & 32768) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceOrderBundleItemJson)) {
            return false;
        }
        InvoiceOrderBundleItemJson invoiceOrderBundleItemJson = (InvoiceOrderBundleItemJson) obj;
        // positionId is compared as an int and taxType by reference with !=. Every other field
        // goes through Equality.areEqual, so two null values count as equal.
        if (this.positionId != invoiceOrderBundleItemJson.positionId || !Equality.areEqual(this.name, invoiceOrderBundleItemJson.name) || !Equality.areEqual(this.params, invoiceOrderBundleItemJson.params) || !Equality.areEqual(this.quantity, invoiceOrderBundleItemJson.quantity) || !Equality.areEqual(this.itemAmount, invoiceOrderBundleItemJson.itemAmount) || !Equality.areEqual(this.currency, invoiceOrderBundleItemJson.currency) || !Equality.areEqual(this.itemCode, invoiceOrderBundleItemJson.itemCode) || !Equality.areEqual(this.itemPrice, invoiceOrderBundleItemJson.itemPrice) || !Equality.areEqual(this.discountType, invoiceOrderBundleItemJson.discountType) || !Equality.areEqual(this.discountValue, invoiceOrderBundleItemJson.discountValue) || !Equality.areEqual(this.interestType, invoiceOrderBundleItemJson.interestType) || !Equality.areEqual(this.interestValue, invoiceOrderBundleItemJson.interestValue) || this.taxType != invoiceOrderBundleItemJson.taxType || !Equality.areEqual(this.taxSum, invoiceOrderBundleItemJson.taxSum) || !Equality.areEqual(this.itemCodeSmartPay, invoiceOrderBundleItemJson.itemCodeSmartPay) || !Equality.areEqual(this.image, invoiceOrderBundleItemJson.image)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash starts from positionId's hash times 31, mixed with name through
        // HashSupport.mixString. Each optional field then adds its hash (0 when null) and the
        // running total is multiplied by 31, except after the last field.
        int hashCode = HashSupport.mixString(this.name, Integer.hashCode(this.positionId) * 31);
        List params = this.params;
        // i is reused for image's hash and stays 0 when image is null, so image is added without
        // the final multiplication by 31.
        int i = 0;
        int hashCode2 = (hashCode + (params == null ? 0 : params.hashCode())) * 31;
        QuantityJson quantity = this.quantity;
        int hashCode3 = (hashCode2 + (quantity == null ? 0 : quantity.hashCode())) * 31;
        Integer itemAmount = this.itemAmount;
        int hashCode4 = (hashCode3 + (itemAmount == null ? 0 : itemAmount.hashCode())) * 31;
        String currency = this.currency;
        int hashCode5 = (hashCode4 + (currency == null ? 0 : currency.hashCode())) * 31;
        String itemCode = this.itemCode;
        int hashCode6 = (hashCode5 + (itemCode == null ? 0 : itemCode.hashCode())) * 31;
        Integer itemPrice = this.itemPrice;
        int hashCode7 = (hashCode6 + (itemPrice == null ? 0 : itemPrice.hashCode())) * 31;
        String discountType = this.discountType;
        int hashCode8 = (hashCode7 + (discountType == null ? 0 : discountType.hashCode())) * 31;
        Double discountValue = this.discountValue;
        int hashCode9 = (hashCode8 + (discountValue == null ? 0 : discountValue.hashCode())) * 31;
        String interestType = this.interestType;
        int hashCode10 = (hashCode9 + (interestType == null ? 0 : interestType.hashCode())) * 31;
        Double interestValue = this.interestValue;
        int hashCode11 = (hashCode10 + (interestValue == null ? 0 : interestValue.hashCode())) * 31;
        TaxTypeJson taxType = this.taxType;
        int hashCode12 = (hashCode11 + (taxType == null ? 0 : taxType.hashCode())) * 31;
        Integer taxSum = this.taxSum;
        int hashCode13 = (hashCode12 + (taxSum == null ? 0 : taxSum.hashCode())) * 31;
        String itemCodeSmartPay = this.itemCodeSmartPay;
        int hashCode14 = (hashCode13 + (itemCodeSmartPay == null ? 0 : itemCodeSmartPay.hashCode())) * 31;
        String image = this.image;
        if (image != null) {
            i = image.hashCode();
        }
        return hashCode14 + i;
    }

    /**
     * Fields are printed in declaration order; the last call receives image and the closing
     * parenthesis to finish the text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InvoiceOrderBundleItemJson(positionId=");
        sb.append(this.positionId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", params=");
        sb.append(this.params);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", itemAmount=");
        sb.append(this.itemAmount);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", itemCode=");
        sb.append(this.itemCode);
        sb.append(", itemPrice=");
        sb.append(this.itemPrice);
        sb.append(", discountType=");
        sb.append(this.discountType);
        sb.append(", discountValue=");
        sb.append(this.discountValue);
        sb.append(", interestType=");
        sb.append(this.interestType);
        sb.append(", interestValue=");
        sb.append(this.interestValue);
        sb.append(", taxType=");
        sb.append(this.taxType);
        sb.append(", taxSum=");
        sb.append(this.taxSum);
        sb.append(", itemCodeSmartPay=");
        sb.append(this.itemCodeSmartPay);
        sb.append(", image=");
        return ToStringSupport.finishWithString(sb, this.image, ')');
    }
}
