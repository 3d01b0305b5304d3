/*
 * Gives an orientation-neutral view of a layout manager's child positions: orientation 0 maps
 * start and end to left and right, any other value to top and bottom. Bounds are the padded inner
 * edges of the layout manager, and child edges are the decorated edges widened by the child's
 * margins.
 */
package unnamed;

import android.view.View;

public final class LayoutBoundsAccessor implements LayoutAccessor {
   // 0 is horizontal, anything else vertical
   public final int orientation;
   public final androidx.recyclerview.widget.n layoutManager;

   public LayoutBoundsAccessor(androidx.recyclerview.widget.n layoutManager, int orientation) {
      this.orientation = orientation;
      this.layoutManager = layoutManager;
   }

   @Override
   public final View getChildAt(int index) {
      switch(this.orientation) {
      case 0:
         // Both branches make the same call; only the bound and edge methods depend on
         // orientation.
         return this.layoutManager.getChildAt(index);
      default:
         return this.layoutManager.getChildAt(index);
      }
   }

   @Override
   public final int getStartBound() {
      switch(this.orientation) {
      case 0:
         return this.layoutManager.getPaddingLeft();
      default:
         return this.layoutManager.getPaddingTop();
      }
   }

   @Override
   public final int getViewStart(View view) {
      switch(this.orientation) {
      case 0:
         androidx.recyclerview.widget.o horizontalParams = (androidx.recyclerview.widget.o)view.getLayoutParams();
         // The margin is subtracted so the start lies outside it; example: decorated left 40 and
         // leftMargin 8 give 32.
         return this.layoutManager.getDecoratedLeft(view) - horizontalParams.leftMargin;
      default:
         androidx.recyclerview.widget.o verticalParams = (androidx.recyclerview.widget.o)view.getLayoutParams();
         return this.layoutManager.getDecoratedTop(view) - verticalParams.topMargin;
      }
   }

   @Override
   public final int getViewEnd(View view) {
      switch(this.orientation) {
      case 0:
         androidx.recyclerview.widget.o horizontalParams = (androidx.recyclerview.widget.o)view.getLayoutParams();
         // The margin is added past the decorated edge; example: decorated right 200 and
         // rightMargin 8 give 208.
         return this.layoutManager.getDecoratedRight(view) + horizontalParams.rightMargin;
      default:
         androidx.recyclerview.widget.o verticalParams = (androidx.recyclerview.widget.o)view.getLayoutParams();
         return this.layoutManager.getDecoratedBottom(view) + verticalParams.bottomMargin;
      }
   }

   @Override
   public final int getEndBound() {
      switch(this.orientation) {
      case 0:
         // The end bound is the inner edge; example: width 1080 and paddingRight 24 give 1056.
         return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
      default:
         return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
      }
   }
}
