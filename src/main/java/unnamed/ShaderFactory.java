package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.WindowInsets;

/**
 * Static wrappers around graphics and insets constructors; each just forwards its arguments to the
 * platform constructor.
 */
public abstract class ShaderFactory {
    public static BlendModeColorFilter createBlendFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static LinearGradient createLinearGradient(float f, float f2, float f3, float f4, long[] jArr, float[] fArr, Shader.TileMode tileMode) {
        return new LinearGradient(f, f2, f3, f4, jArr, fArr, tileMode);
    }

    public static RadialGradient createRadialGradient(float f, float f2, float f3, long[] jArr, float[] fArr, Shader.TileMode tileMode) {
        return new RadialGradient(f, f2, f3, jArr, fArr, tileMode);
    }

    public static RenderNode createRenderNode() {
        // Every call creates a new render node with this fixed debug name.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static SweepGradient createSweepGradient(float f, float f2, long[] jArr, float[] fArr) {
        return new SweepGradient(f, f2, jArr, fArr);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * Intentionally empty; calling it only forces the class to load.
     */
    public static void prewarm() {
    }
}
