/*
 * Holds a BigInteger value together with its owner, digest object and optional index, and returns
 * those fields through the ConstantBase accessors.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerConstant extends ConstantBase {
    public final BigInteger value;
    public final Lifecycle digest;
    public final Integer index;
    public final ConstantOwner owner;

    public BigIntegerConstant(ConstantOwner owner, BigInteger value, Lifecycle digest, Integer index) {
        this.owner = owner;
        this.value = value;
        this.digest = digest;
        this.index = index;
    }

    @Override
    public final Lifecycle getDigest() {
        return digest;
    }

    @Override
    public final Integer getIndex() {
        return index;
    }

    @Override
    public final ValueOwner getOwner() {
        return owner;
    }
}
