/*
 * Wraps an int font style code, with equality and hashing by that int; toString names 0 as Normal,
 * 1 as Italic and any other value as Invalid.
 */
package unnamed;

public final class FontStyle {
    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof FontStyle) && this.value == ((FontStyle) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        if (i == 0) {
            return "Normal";
        }
        // For example, value 2 or -1 prints Invalid rather than throwing.
        return i == 1 ? "Italic" : "Invalid";
    }
}
