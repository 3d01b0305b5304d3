/*
 * A captured call to ThemedContent.render that can be run again. The constructor stores every
 * argument, and invoke replays them with the composer it is given.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final ContentState state;
    public final Modifier2 modifier;
    public final float size;
    public final ShapeSpec shape;
    public final long color;
    public final long contentColor;
    public final CacheConfig2 config;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Sets the lowest bit of changed before updateChangedFlags, so each replay passes
        // recomputed flags instead of the stored value.
        int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        ThemedContent.render(state, this.modifier, size, shape, color, contentColor, this.config, composer, flags);
        return UnitValue.INSTANCE;
    }

    public ThemedContentLambda(ContentState state, Modifier2 modifier, float size, ShapeSpec shape, long color, long contentColor, CacheConfig2 cacheConfig, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.size = size;
        this.shape = shape;
        this.color = color;
        this.contentColor = contentColor;
        this.config = cacheConfig;
        this.changed = changed;
    }
}
