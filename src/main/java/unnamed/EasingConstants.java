/*
 * Holds one shared BezierEasing built from the values 0.1, 0.1, 0 and 1.
 */
package unnamed;

public abstract class EasingConstants {
   public static final BezierEasing DEFAULT_EASING = new BezierEasing(0.1F, 0.1F, 0.0F, 1.0F);
}
