/*
 * Holds immutable settings for a border node. The constructor resolves a FrameFactory when none is
 * given, create builds a BorderNodeImpl from the stored values, and equals and hashCode cover all
 * eight fields, so configs with equal values compare and hash alike.
 */
package unnamed;

public final class BorderConfig implements BorderNodeFactory {
    public final boolean bounded;
    public final float radius;
    public final long color;
    public final FrameFactory frameFactory;
    public final boolean hoverEnabled;
    public final boolean focusEnabled;
    public final boolean pressEnabled;
    public final boolean dragEnabled;

    public BorderConfig(boolean bounded, float radius, long color, FrameFactory frameFactory, boolean focusEnabled) {
        // With no factory given, a non-NaN radius is turned into one through DpValues.fromDp. A
        // NaN radius, or a null result from fromDp, falls back to FrameDefaults.DEFAULT.
        if (frameFactory == null) {
            DpValue dp = new DpValue(radius);
            if (DpValue.areEqual(radius, Float.NaN)) {
                dp = null;
            }
            if (dp != null) {
                frameFactory = DpValues.fromDp(dp.value);
            } else {
                frameFactory = null;
            }
            if (frameFactory == null) {
                frameFactory = FrameDefaults.DEFAULT;
            }
        }
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
        this.frameFactory = frameFactory;
        // Hover, press and drag are always enabled; only focus comes from the caller.
        this.hoverEnabled = true;
        this.focusEnabled = focusEnabled;
        this.pressEnabled = true;
        this.dragEnabled = true;
    }

    @Override
    public final BorderNode create(ModPageCallback modPageCallback) {
        // The color reaches the node as a ConfigLambda built on this config with code 3, not as
        // the raw long.
        ConfigLambda colorProducer = new ConfigLambda(this, 3);
        return new BorderNodeImpl(modPageCallback, this.bounded, this.radius, colorProducer, this.frameFactory, this.hoverEnabled, this.focusEnabled, this.pressEnabled, this.dragEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderConfig)) {
            return false;
        }
        BorderConfig borderConfig = (BorderConfig) obj;
        if (this.bounded != borderConfig.bounded || !DpValue.areEqual(this.radius, borderConfig.radius) || !ColorValue.areEqual(this.color, borderConfig.color) || !ObjectEquality.areEqual(this.frameFactory, borderConfig.frameFactory) || this.hoverEnabled != borderConfig.hoverEnabled || this.focusEnabled != borderConfig.focusEnabled || this.pressEnabled != borderConfig.pressEnabled || this.dragEnabled != borderConfig.dragEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over the same fields that equals compares, in the
        // same order, so equal configs get equal hashes.
        int result = HashMix.hashFloat(this.radius, Boolean.hashCode(this.bounded) * 31, 961);
        int unusedBase = ColorValue.hashBase;
        result = StringUtils.hashLong(result, 31, this.color);
        result = HashUtil.mixBoolean(HashUtil.mixBoolean(HashUtil.mixBoolean((this.frameFactory.hashCode() + result) * 31, 31, this.hoverEnabled), 31, this.focusEnabled), 31, this.pressEnabled);
        return Boolean.hashCode(this.dragEnabled) + result;
    }
}
