package unnamed;

import android.graphics.Paint;

/**
 * Stateless singleton for Paint color and blend-mode calls.
 */
public final class PaintAccess {
    public static final PaintAccess INSTANCE = new PaintAccess();

    public final void setBlendMode(Paint paint, int i) {
        paint.setBlendMode(BlendModes.toBlendMode(i));
    }

    public final void setColor(Paint paint, long j) {
        paint.setColor(CollectorScopeFactory.toColorInt(j));
    }

    public final long readColorLong(Paint paint) {
        int i = ColorValue.DEFAULT;
        long colorLong = paint.getColorLong();
        // The low six bits of a packed color long hold its color-space id; ids 16 and up are moved
        // up by one, so 16 becomes 17.
        long j = colorLong & 63;
        long j2 = colorLong & (-64);
        // low six bits below 16 are returned unchanged, higher ones are shifted up by one
        return j < 16 ? colorLong : j2 | (j + 1);
    }
}
