/*
 * Pairs a key with a display label; string conversion yields only the label and never the key.
 */
package unnamed;

public final class LabelItem extends BaseItem {
    public final String key;
    public final String label;

    public LabelItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
