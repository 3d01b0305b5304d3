/*
 * Subscribe action for one offer whose equality, hash and text all come from that offer alone.
 */
package unnamed;

public final class SubscribeEvent implements OfferAction {
    public final SubscriptionOffer offer;

    public SubscribeEvent(SubscriptionOffer offer) {
        this.offer = offer;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SubscribeEvent)) {
            return false;
        } else {
            SubscribeEvent other = (SubscribeEvent) object;
            return Equality.areEqual(this.offer, other.offer);
        }
    }

    @Override
    public final int hashCode() {
        // A null offer makes this call throw, while equals still compares it through
        // Equality.areEqual.
        return this.offer.hashCode();
    }

    @Override
    public final String toString() {
        return "Subscribe(offer=" + this.offer + ")";
    }
}
