/*
 * Bitmap target that passes its int to the base class and discards every bitmap delivered to it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class EmptyBitmapTarget extends BitmapTarget {
    public EmptyBitmapTarget(int i) {
        super(i);
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        // The bitmap is ignored.
    }
}
