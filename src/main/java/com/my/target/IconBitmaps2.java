/*
 * Renders a vector path string into a square ARGB bitmap of iconSize pixels, filled with one
 * color, either alone or over a translucent dark circle. Both methods allocate the bitmap first
 * and return null if that runs out of memory. They then parse the path with
 * AnimationUtils2.parsePath, shift its bounding box to the origin, scale it by screen density and
 * center it in the square before filling it.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import unnamed.AnimationUtils2;

public abstract class IconBitmaps2 {

    public static Bitmap renderIcon(int iconSize, String path, int color, Context context) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            Logger.log("BaseResources: Cannot build icon - OOME");
        }
        if (bitmap == null) {
            // Callers must handle null here, since the out-of-memory error is only logged and not
            // rethrown.
            return null;
        }
        Path IcoIcon = AnimationUtils2.parsePath(path);
        // EVEN_ODD makes overlapping or nested subpaths cut holes instead of filling solid.
        IcoIcon.setFillType(Path.FillType.EVEN_ODD);

        RectF originalBounds = new RectF();
        // The exact bounds (true) are used so the centering below follows the actual shape.
        IcoIcon.computeBounds(originalBounds, true);

        Matrix m = new Matrix();
        float density = context.getResources().getDisplayMetrics().density;
        // Translating before scaling keeps the path's original offset from being multiplied by
        // density.
        m.postTranslate(-originalBounds.left, -originalBounds.top);
        m.postScale(density, density);
        // Centers the scaled shape: with iconSize 96, bounds width 20 and density 3, the scaled
        // width is 60, so the offset is (96 - 60) / 2 = 18.
        m.postTranslate((iconSize - (originalBounds.width() * density)) / 2,
                (iconSize - (originalBounds.height() * density)) / 2);
        IcoIcon.transform(m);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(IcoIcon, paint);
        return bitmap;
    }

    public static Bitmap renderIconWithBackground(int iconSize, String path, int color, Context context) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            Logger.log("BaseResources: Cannot build icon - OOME");
        }
        if (bitmap == null) {
            return null;
        }
        Paint paint = new Paint();
        Canvas canvas = new Canvas(bitmap);

        paint.setAntiAlias(true);
        // ARGB black with alpha 0x66, so the backdrop circle is about 40% opaque.
        paint.setColor(0x66000000);
        // The circle is drawn first so the icon path painted later sits on top of it.
        canvas.drawOval(new RectF(0, 0, iconSize, iconSize), paint);

        Path IcoIcon = AnimationUtils2.parsePath(path);

        RectF originalBounds = new RectF();
        IcoIcon.computeBounds(originalBounds, true);

        Matrix m = new Matrix();
        float density = context.getResources().getDisplayMetrics().density;
        m.postTranslate(-originalBounds.left, -originalBounds.top);
        m.postScale(density, density);
        m.postTranslate((iconSize - (originalBounds.width() * density)) / 2,
                (iconSize - (originalBounds.height() * density)) / 2);
        IcoIcon.transform(m);

        Paint paint2 = new Paint();
        paint2.setColor(color);
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);

        canvas.drawPath(IcoIcon, paint2);
        return bitmap;
    }
}
