/*
 * View that always reports a window system UI visibility of 0, whatever flags the window holds.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class NoSystemUiView extends View {
   @Override
   public final int getWindowSystemUiVisibility() {
      return 0;
   }

   public NoSystemUiView(Context context) {
      super(context);
   }
}
