/*
 * Serializable wrapper around an optional list of payment methods, with value equality on that
 * list.
 */
package unnamed;

import java.util.List;

@SerializableType
public final class InvoicePaymentMethodsContainer {
   public static final PaymentMethodsContainerCompanion Companion = new PaymentMethodsContainerCompanion();

    public final List methods;

    // bit 0 of the mask is set when methods was present
    public InvoicePaymentMethodsContainer(int mask, List methods) {
        // For example, mask 0 stores null even when a list is passed, while mask 1 or 3 keeps the
        // list; the other bits are ignored here.
        if ((mask & 1) == 0) {
            this.methods = null;
        } else {
            this.methods = methods;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof InvoicePaymentMethodsContainer) {
            InvoicePaymentMethodsContainer container = (InvoicePaymentMethodsContainer)other;
            return EqualityUtils.areEqual(this.methods, container.methods);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        List methods = this.methods;
        int hash;
        // A missing list hashes to 0.
        if (methods == null) {
            hash = 0;
        } else {
            hash = methods.hashCode();
        }

        return hash;
    }

    @Override
    public final String toString() {
        // The printed label is InvoicePaymentMethodsContainerJson rather than the class name.
        return StringBuilders.appendAndClose(new StringBuilder("InvoicePaymentMethodsContainerJson(methods="), this.methods, ')');
    }
}
