/*
 * Value holder for one text string. Equality, hash code and the PhoneDescription(text=...) string
 * are all derived from that text alone.
 */
package unnamed;

public final class PhoneDescription extends DescriptionItem {
    public final String text;

    public PhoneDescription(final String text) {
        this.text = text;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            // Equal only to another PhoneDescription whose text matches by String.equals.
            return o instanceof PhoneDescription && this.text.equals(((PhoneDescription)o).text);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilders.appendClosing(new StringBuilder("PhoneDescription(text="), this.text, ')');
    }
}
