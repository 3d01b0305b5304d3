/*
 * A value key made of four strings and an extras map, compared field by field; variant is the only
 * field allowed to be null.
 */
package unnamed;

public final class OrderKey {
    public final String namespace;

    public final String key;

    public final String name;

    public final String variant;

    public final ExtrasMap extras;

    public OrderKey(String namespace, String key, String name, String variant, ExtrasMap extras) {
        this.namespace = namespace;
        this.key = key;
        this.name = name;
        this.variant = variant;
        this.extras = extras;
    }

    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        Class cls = obj != null ? obj.getClass() : null;
        // A null argument gives a null class and returns false, and only an exact OrderKey class
        // matches.
        if (!OrderKey.class.equals(cls)) {
            return false;
        }
        OrderKey orderKey = (OrderKey) obj;
        if (!this.namespace.equals(orderKey.namespace) || !this.key.equals(orderKey.key) || !this.name.equals(orderKey.name)) {
            return false;
        }
        String otherVariant = orderKey.variant;
        String variant = this.variant;
        // Two null variants count as equal, but null against non-null does not.
        if (variant == null) {
            if (otherVariant != null) {
                equal = false;
            }
        } else if (otherVariant == null || !variant.equals(otherVariant)) {
            equal = false;
        }
        return equal && this.extras.equals(orderKey.extras);
    }

    public final int hashCode() {
        // Folds namespace, key and name with multiplier 31 through StringUtils.hashStep. It then
        // adds the variant's hash, or 0 when variant is null, multiplies by 31 and adds the extras
        // hash.
        int result = StringUtils.hashStep(StringUtils.hashStep(this.namespace.hashCode() * 31, 31, this.key), 31, this.name);
        String variant = this.variant;
        StringValue wrapped = variant != null ? new StringValue(variant) : null;
        return this.extras.hashCode() + ((result + (wrapped != null ? wrapped.value.hashCode() : 0)) * 31);
    }
}
