/*
 * Immutable timing record with start, end and duration values, a scale and a volume. Instances are
 * built from a mutable TimingBuilder, and toBuilder copies all five fields back into a fresh
 * builder so a caller can change a copy and build again. equals compares the five fields exactly,
 * and hashCode mixes them in the same order.
 */
package unnamed;

public final class Timing {
    public final long durationMs;
    public final long endMs;
    public final float scale;
    public final long startMs;
    public final float volume;

    static {
        // Runs once at class load: builds a default timing and requests keys 0 to 4 from
        // MediaUtils, discarding the results.
        new TimingBuilder().build();
        MediaUtils.keyFor(0);
        MediaUtils.keyFor(1);
        MediaUtils.keyFor(2);
        MediaUtils.keyFor(3);
        MediaUtils.keyFor(4);
    }

    public Timing(TimingBuilder builder) {
        long j = builder.startMs;
        this.startMs = j;
        long j2 = builder.endMs;
        this.endMs = j2;
        long j3 = builder.durationMs;
        this.durationMs = j3;
        float f = builder.scale;
        this.scale = f;
        float f2 = builder.volume;
        this.volume = f2;
    }

    public final TimingBuilder toBuilder() {
        TimingBuilder builder = new TimingBuilder(0);
        builder.startMs = this.startMs;
        builder.endMs = this.endMs;
        builder.durationMs = this.durationMs;
        builder.scale = this.scale;
        builder.volume = this.volume;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Timing) {
            Timing timing = (Timing) obj;
            // Floats are compared with ==, so a NaN scale or volume never equals itself while 0.0
            // and -0.0 count as equal.
            if (this.startMs == timing.startMs && this.endMs == timing.endMs && this.durationMs == timing.durationMs && this.scale == timing.scale && this.volume == timing.volume) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.startMs;
        long j2 = this.endMs;
        long j3 = this.durationMs;
        // Each long is folded to an int by xoring its high and low halves and then chained with
        // factor 31, so startMs 1 with endMs and durationMs 0 gives ((1*31+0)*31+0)*31 = 29791
        // before the floats.
        int i = ((((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31;
        float f = this.scale;
        // Zero hashes as 0, and -0.0 does too since it compares equal to 0.0f, which keeps
        // hashCode in step with equals.
        int floatToIntBits = (i + (f != 0.0f ? Float.floatToIntBits(f) : 0)) * 31;
        float f2 = this.volume;
        return floatToIntBits + (f2 != 0.0f ? Float.floatToIntBits(f2) : 0);
    }
}
