/*
 * A text span that applies a draw style to the paint. The fill style sets FILL. A border stroke
 * sets STROKE with its width, miter, join and cap. Any other style is reported as unexpected.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {

    public final DrawStyle style;

    public StrokeStyleSpan(DrawStyle style) {
        this.style = style;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Paint.Join join;
        Paint.Cap cap;
        // A null paint is ignored.
        if (textPaint == null) {
            return;
        }
        FillStyle fill = FillStyle.INSTANCE;
        DrawStyle drawStyle = this.style;
        if (ObjectEquality.areEqual(drawStyle, fill)) {
            textPaint.setStyle(Paint.Style.FILL);
        } else if (drawStyle instanceof BorderStroke) {
            textPaint.setStyle(Paint.Style.STROKE);
            BorderStroke borderStroke = (BorderStroke) drawStyle;
            textPaint.setStrokeWidth(borderStroke.strokeWidth);
            textPaint.setStrokeMiter(borderStroke.strokeMiter);
            // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code falls back to
            // MITER.
            int joinValue = borderStroke.strokeJoin;
            if (joinValue == 0) {
                join = Paint.Join.MITER;
            } else if (joinValue == 1) {
                join = Paint.Join.ROUND;
            } else {
                join = joinValue == 2 ? Paint.Join.BEVEL : Paint.Join.MITER;
            }
            textPaint.setStrokeJoin(join);
            // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code falls back to
            // BUTT, so a cap of 5 draws as BUTT.
            int capValue = borderStroke.strokeCap;
            if (capValue == 0) {
                cap = Paint.Cap.BUTT;
            } else if (capValue == 1) {
                cap = Paint.Cap.ROUND;
            } else {
                cap = capValue == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
            }
            textPaint.setStrokeCap(cap);
            // Clears any path effect already set on the paint.
            textPaint.setPathEffect(null);
        } else {
            IllegalStateReporter.unexpected();
        }
    }
}
