/*
 * Blur engine that does nothing: prepare always returns false, blur leaves the destination bitmap
 * untouched and release frees nothing.
 */
package sg.bigo.ads.blur;

import android.graphics.Bitmap;

public final class NoOpBlur implements BlurEngine {
    @Override // sg.bigo.ads.blur.BlurEngine
    public final boolean prepare(Bitmap bitmap, float f2) {
        return false;
    }

    @Override // sg.bigo.ads.blur.BlurEngine
    public final void blur(Bitmap bitmap, Bitmap bitmap2) {
    }

    @Override // sg.bigo.ads.blur.BlurEngine
    public final void release() {
    }
}
