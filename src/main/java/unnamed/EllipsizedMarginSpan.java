/*
 * A paragraph span that takes no leading margin. When it draws the margin of a layout's last line
 * and that line is ellipsized, it shifts the canvas right by the line's end as measured through
 * LayoutMetrics.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsizedMarginSpan implements LeadingMarginSpan {

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint p, int i, int i2, int i3, int i4, int i5, CharSequence text, int start, int end, boolean first, Layout lay) {

        if (lay != null && p != null) {

            int ellipsizedLineNumber = lay.getLineForOffset(start);

            // Only the layout's final line is handled; looking up the start offset finds the line
            // this margin call belongs to.
            if (ellipsizedLineNumber == lay.getLineCount() - 1) {

                ThreadLocal sharedLocal = TextLayoutUtils.sharedLocal;

                if (lay.getEllipsisCount(ellipsizedLineNumber) > 0) {

                    float left = LayoutMetrics.getLineLeft(lay, ellipsizedLineNumber, p);

                    float right = left + LayoutMetrics.getLineExtent(lay, ellipsizedLineNumber, p);

                    // A zero right edge leaves the canvas untouched.
                    if (right != 0.0f) {

                        canvas.getClass();

                        canvas.translate(right, 0.0f);
                    }
                }
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {

        // Zero width, so text starts at the normal edge.
        return 0;
    }
}
