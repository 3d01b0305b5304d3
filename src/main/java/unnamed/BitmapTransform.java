/*
 * Maps a Bitmap or a Drawable through yads.h51.a with the stored transformer, choosing the
 * overload by the kind fixed at construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class BitmapTransform implements Mapper {
    public final int kind;
    public final yads.u51 transformer;

    public BitmapTransform(yads.u51 transformer, int kind) {
        this.kind = kind;
        this.transformer = transformer;
    }

    @Override
    public final Object invoke(Object param) {
        // Kind 0 expects a Bitmap and every other kind expects a Drawable. A param of the wrong
        // type throws ClassCastException.
        switch (kind) {
            case 0:
                Bitmap bitmap = (Bitmap) param;
                yads.u51 transformer1 = transformer;
                return yads.h51.a(transformer1, bitmap);
            default:
                Drawable drawable = (Drawable) param;
                yads.u51 transformer2 = transformer;
                return yads.h51.a(transformer2, drawable);
        }
    }
}
