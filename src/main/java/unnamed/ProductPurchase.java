/*
 * A value record of a purchase made of invoice, purchase, product and order ids. The order id is
 * the one field treated as nullable. Quantity is fixed at 1 in hashing and in the text.
 */
package unnamed;

public final class ProductPurchase {
    public final String invoiceId;

    public final String purchaseId;

    public final String productId;

    public final String orderId;

    public ProductPurchase(String invoiceId, String purchaseId, String productId, String orderId) {
        // orderId is not passed to this check and may be null.
        Strings.checkNotNull(invoiceId, purchaseId, productId);
        this.invoiceId = invoiceId;
        this.purchaseId = purchaseId;
        this.productId = productId;
        this.orderId = orderId;
    }

    public final boolean equals(Object obj) {
        Integer quantity = 1;
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProductPurchase) {
            ProductPurchase productPurchase = (ProductPurchase) obj;
            // Each id goes through ObjectEquality.areEqual, so orderId may be null on either side.
            if (ObjectEquality.areEqual(this.invoiceId, productPurchase.invoiceId) && ObjectEquality.areEqual(this.purchaseId, productPurchase.purchaseId) && ObjectEquality.areEqual(this.productId, productPurchase.productId) && ObjectEquality.areEqual(this.orderId, productPurchase.orderId) && quantity.equals(quantity)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.invoiceId.hashCode() * 31;
        int withPurchase = HashCodes.combine(this.purchaseId, hashCode);
        int withProduct = HashCodes.combine(this.productId, withPurchase);
        // A null orderId contributes 0; the last step adds the hash of the constant quantity 1 and
        // multiplies by 31.
        int withOrder = (withProduct + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31;
        return (Integer.valueOf(1).hashCode() + withOrder) * 31;
    }

    public final String toString() {
        return "Product(invoiceId=" + this.invoiceId + ", purchaseId=" + this.purchaseId + ", productId=" + this.productId
                + ", orderId=" + this.orderId + ", quantity=" + String.valueOf(Integer.valueOf(1))
                + ", developerPayload=null)";
    }
}
