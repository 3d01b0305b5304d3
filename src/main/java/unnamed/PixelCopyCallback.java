/*
 * Forwards a PixelCopy completion to a CaptureCallback, passing along the target bitmap on
 * success.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
   public final CaptureCallback callback;
   public final Bitmap bitmap;

   public PixelCopyCallback(CaptureCallback callback, Bitmap bitmap) {
      this.callback = callback;
      this.bitmap = bitmap;
   }

   @Override
   public final void onPixelCopyFinished(int copyResult) {
      // Zero is PixelCopy.SUCCESS; every other result code is reported as failure without the
      // bitmap.
      if (copyResult == 0) {
         this.callback.onCaptured(this.bitmap);
      } else {
         this.callback.onFailed();
      }
   }
}
