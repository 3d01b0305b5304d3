/*
 * Pairs a LegalLinkType with a selected flag as a value object with equality, hash and a text
 * form.
 */
package unnamed;

public final class PaymentWay {
    public final LegalLinkType widget;
    public final boolean selected;

    public PaymentWay(LegalLinkType unit0, boolean is3DSVerificationRequired) {
        this.widget = unit0;
        this.selected = is3DSVerificationRequired;
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof PaymentWay)) {
            return false;
        }
        // Widgets match only when they are the same instance.
        if(this.widget != ((PaymentWay)object0).widget) {
            return false;
        }
        return this.selected == ((PaymentWay)object0).selected;
    }

    @Override
    public int hashCode() {
        // Requires a non-null widget; e.g. selected true adds 1 to the widget hash times 31.
        return this.widget.hashCode() * 0x1F + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PaymentWayVO(widget=" + this.widget + ", selected=" + this.selected + ')';
    }
}
