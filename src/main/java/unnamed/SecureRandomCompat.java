/*
 * java.util.Random subclass whose overridden methods all draw from RandomDefaults.PLATFORM, so it
 * can be passed where a Random is expected. delegateHolder is only null-checked before each call,
 * and setSeed is refused after construction.
 */
package unnamed;

import java.util.Random;

public final class SecureRandomCompat extends Random {
    private static final long serialVersionUID = 0L;
    public final RandomDefault delegateHolder;
    public boolean seeded;

    /**
     * Random's own constructor calls setSeed before this body runs, and the seeded flag absorbs
     * that first call.
     */
    public SecureRandomCompat() {
        RandomDefault randomDefault = RandomDefaults.DEFAULT;
        this.delegateHolder = randomDefault;
    }

    @Override
    public final int next(int i) {
        this.delegateHolder.getClass();
        // Inherited Random methods that are not overridden build on the bits that next supplies.
        return RandomDefaults.PLATFORM.nextBits(i);
    }

    @Override
    public final boolean nextBoolean() {
        this.delegateHolder.getClass();
        return RandomDefaults.PLATFORM.getImpl().nextBoolean();
    }

    @Override
    public final void nextBytes(byte[] bArr) {
        bArr.getClass();
        this.delegateHolder.getClass();
        PlatformRandom platform = RandomDefaults.PLATFORM;
        platform.getClass();
        platform.getImpl().nextBytes(bArr);
    }

    @Override
    public final double nextDouble() {
        this.delegateHolder.getClass();
        return RandomDefaults.PLATFORM.nextDouble();
    }

    @Override
    public final float nextFloat() {
        this.delegateHolder.getClass();
        return RandomDefaults.PLATFORM.getImpl().nextFloat();
    }

    @Override
    public final int nextInt() {
        this.delegateHolder.getClass();
        return RandomDefaults.PLATFORM.nextInt();
    }

    @Override
    public final long nextLong() {
        this.delegateHolder.getClass();
        return RandomDefaults.PLATFORM.nextLong();
    }

    @Override
    public final void setSeed(long j) {
        // The first call comes from Random's own constructor
        if (!this.seeded) {
            this.seeded = true;
            return;
        }
        // Any later setSeed call goes to ThrowHelper.raise with an unsupported-operation message.
        ThrowHelper.raise("Setting seed is not supported.");
    }

    @Override
    public final int nextInt(int i) {
        this.delegateHolder.getClass();
        return RandomDefaults.PLATFORM.nextInt(i);
    }
}
