/*
 * Holds a named numeric constant in one of two forms: as source text with a type code, in which
 * case value stays 0.0, or as a double with type 2 and no literal. equals and hashCode both use
 * all four fields.
 */
package unnamed;

import java.util.Objects;

public final class NumericLiteral {

    public final String name;
    public final int type;
    public final double value;
    public final String literal;

    public NumericLiteral(String name, String literal, int type) {
        // Type 1 literals must carry a hexadecimal prefix.
        Checks.checkArgument(type != 1 || literal.startsWith("0x") || literal.startsWith("0X"));
        this.name = name;
        this.type = type;
        this.literal = literal;
        this.value = 0.0d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumericLiteral)) {
            return false;
        }
        NumericLiteral other = (NumericLiteral) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the Double.valueOf in hashCode, so equal objects hash alike.
        return this.type == other.type && Double.compare(this.value, other.value) == 0 && Objects.equals(this.name, other.name) && Objects.equals(this.literal, other.literal);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, Integer.valueOf(this.type), Double.valueOf(this.value), this.literal);
    }

    public NumericLiteral(String name, double value) {
        this.name = name;
        this.type = 2;
        this.value = value;
        this.literal = null;
    }
}
