/*
 * Holds a default height of 200, set in the static initializer.
 */
package unnamed;

public abstract class DefaultSizes {
   public static final float defaultHeight;

   static {
      DpMath.offset(16.0F, 8.0F);
      defaultHeight = 200.0F;
   }
}
