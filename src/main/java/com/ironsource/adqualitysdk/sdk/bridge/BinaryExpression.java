package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class BinaryExpression extends ValueResolver {
    public final ValueResolver left;
    public final ValueResolver right;

    public BinaryExpression(ValueResolver left, ValueResolver right) {
        this.left = left;
        this.right = right;
    }

    public abstract String label();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!super.equals(o)) {
            return false;
        }

        BinaryExpression other = (BinaryExpression)o;
        if (left != null? !left.equals(other.left): other.left != null) {
            return false;
        }

        return (right != null) ? right.equals(other.right): other.right == null;
    }

    @Override
    public final int hashCode() {
        int result = (left != null) ? left.hashCode(): 0;
        result = (31 * result) + ((right != null) ? right.hashCode(): 0);
        return result;
    }

    @Override
    public final String toString() {
        return left + " " + label() + " " + right;
    }
}
