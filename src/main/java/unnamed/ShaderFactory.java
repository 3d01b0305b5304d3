/*
 * Static helpers that call Android graphics and window-inset constructors. Each method passes its
 * arguments through unchanged and returns the new object.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.WindowInsets;

public abstract class ShaderFactory {
    public static BlendModeColorFilter createBlendFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    /**
     * These gradient constructors that take long[] colors, like the other constructors here,
     * require API level 29 or higher.
     */
    public static LinearGradient createLinearGradient(float x0, float y0, float x1, float y1, long[] colors, float[] positions, Shader.TileMode tileMode) {
        return new LinearGradient(x0, y0, x1, y1, colors, positions, tileMode);
    }

    public static RadialGradient createRadialGradient(float centerX, float centerY, float radius, long[] colors, float[] stops, Shader.TileMode tileMode) {
        return new RadialGradient(centerX, centerY, radius, colors, stops, tileMode);
    }

    public static RenderNode createRenderNode() {
        // Each call creates a new RenderNode with the same fixed name.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static SweepGradient createSweepGradient(float cx, float cy, long[] colors, float[] positions) {
        return new SweepGradient(cx, cy, colors, positions);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * Does nothing; calling it only loads and initializes the class.
     */
    public static void prewarm() {
    }
}
