/*
 * One SurfaceTexture frame listener shared by two owners. Kind 0 sets the frameAvailable flag of
 * the captured TextureFrameSource, and any other kind sets the flag of a TextureFrameSink; the
 * callback only ever sets the flag to true.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
   public final int kind;
   public final Object _capturedThis;

   /**
    * kind must match the runtime type of capturedThis, or the cast in onFrameAvailable throws
    * ClassCastException.
    */
   public FrameAvailableListener(Object capturedThis, int kind) {
      this.kind = kind;
      this._capturedThis = capturedThis;
   }

   @Override
    public final void onFrameAvailable(final SurfaceTexture surfaceTexture) {
      int kind = this.kind;
      Object obj = this._capturedThis;
      switch (kind){
          case 0:
            ((TextureFrameSource) obj).frameAvailable.set(true);
            return;
          default:
            ((TextureFrameSink) obj).frameAvailable.set(true);
            return;
      }
    }
}
