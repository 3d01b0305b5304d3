/*
 * Pairs the old and new versions of a list item and gives the pair value equality, hashing and
 * text built from both.
 */
package unnamed;

public final class ItemChange {

    public final ListItem oldItem;

    public final ListItem newItem;

    public ItemChange(ListItem oldItem, ListItem newItem) {
        this.oldItem = oldItem;
        this.newItem = newItem;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ItemChange) {
            ItemChange itemChange = (ItemChange) obj;
            if (this.oldItem.equals(itemChange.oldItem) && this.newItem.equals(itemChange.newItem)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Both items must be non-null, since equals and hashCode call methods on them directly;
        // the hash is 31 times the old item's hash plus the new item's hash.
        return this.newItem.hashCode() + (this.oldItem.hashCode() * 31);
    }

    public final String toString() {
        return "Change(oldItem=" + this.oldItem + ", newItem=" + this.newItem + ")";
    }
}
