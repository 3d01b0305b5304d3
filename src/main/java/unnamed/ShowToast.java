/*
 * Value object carrying a toast message; equality, hashing and the text form depend only on
 * message.
 */
package unnamed;

public final class ShowToast implements ToastEvent {
    public final String message;

    public ShowToast(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null message makes equals and hashCode throw NullPointerException, so message must be
        // non-null.
        return (obj instanceof ShowToast) && this.message.equals(((ShowToast) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("ShowToast(message=", this.message, ")");
    }
}
