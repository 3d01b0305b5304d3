package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the latest answer in a shared flag that other threads can read.
 */
public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
   public final AtomicBoolean flag;

   public InsetsVisibilityListener(AtomicBoolean flag) {
      this.flag = flag;
   }

   @Override
   public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
      // Records whether the insets type with bit 8 (the IME) is controllable.
      this.flag.set((typeMask & 8) != 0);
   }
}
