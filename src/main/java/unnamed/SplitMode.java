/*
 * A named split setting with a float threshold. It provides two shared constants, expandContainers
 * at 0 and hinge at -1, and compares instances by name and threshold together.
 */
package unnamed;

public final class SplitMode {
    public static final SplitMode expandContainers;
    public static final SplitMode hinge;
    public final String name;
    public final float threshold;

    static {
        SplitMode splitMode = new SplitMode("expandContainers", 0.0f);
        expandContainers = splitMode;
        SplitTypes.ratio(0.5f);
        hinge = new SplitMode("hinge", -1.0f);
    }

    public SplitMode(String name, float threshold) {
        this.name = name;
        this.threshold = threshold;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SplitMode)) {
            return false;
        }
        SplitMode splitMode = (SplitMode) object;
        // The threshold is compared with primitive ==, and the name with equals, so the name must
        // be non-null.
        return this.threshold == splitMode.threshold && this.name.equals(splitMode.name);
    }

    @Override
    public final int hashCode() {
        // Example: threshold 0.0f hashes to 0, so expandContainers hashes to
        // "expandContainers".hashCode().
        return Float.hashCode(this.threshold) * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
