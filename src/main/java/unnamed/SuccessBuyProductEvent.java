/*
 * Immutable az0 event carrying an int sent, with equality and hash based only on that value;
 * toString passes sent and the SuccessBuyProduct(sent= prefix to mqa.e.
 */
package unnamed;

public final class SuccessBuyProductEvent implements az0 {
    public final int sent;

    public SuccessBuyProductEvent(int sent) {
        this.sent = sent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuccessBuyProductEvent)) {
            return false;
        }
        if (this.sent == ((SuccessBuyProductEvent) o).sent) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sent);
    }

    @Override
    public final String toString() {
        return mqa.e(this.sent, "SuccessBuyProduct(sent=", ")");
    }
}
