/*
 * Payment-flow event carrying a web payment link, with equality and hashing based only on that
 * link.
 */
package unnamed;

public final class WebPaymentLinkCreatedEvent extends PaymentFlowEvent {
    public final String webPaymentLink;

    public WebPaymentLinkCreatedEvent(String webPaymentLink) {
        // getClass() throws NullPointerException for a null link, so hashCode can dereference the
        // link without a check.
        webPaymentLink.getClass();
        this.webPaymentLink = webPaymentLink;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebPaymentLinkCreatedEvent)) {
            return false;
        }
        if (!Objects2.areEqual(this.webPaymentLink, ((WebPaymentLinkCreatedEvent) obj).webPaymentLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both depend only on the link.
        return this.webPaymentLink.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtil.appendValue(new StringBuilder("WebPaymentLinkCreated(webPaymentLink="), this.webPaymentLink, ')');
    }
}
