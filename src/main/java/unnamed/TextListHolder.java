/*
 * Mutable holder of a title, text and item list whose equals and hashCode cover all three fields
 * and accept nulls. Changing a field after the object is stored in a hash-based collection changes
 * its hash.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class TextListHolder {
    public String title;
    public String text;
    public List items;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextListHolder)) {
            return false;
        }
        TextListHolder other = (TextListHolder) o;
        return Objects.equals(title, other.title) && Objects.equals(text, other.text) && Objects.equals(items, other.items);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(title, text, items);
    }
}
