/*
 * Measures the pixel width of a string with an anti-aliased TextPaint and caches the result until
 * widthDirty is set again. The owner is held only through a WeakReference, so this measurer does
 * not keep it alive.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthMeasurer {
    public final TextPaint paint = new TextPaint(1);
    public float measuredWidth;
    public final Invalidator invalidator;
    public WeakReference<TextOwner> ownerRef;
    public FontMetricsSource fontMetricsSource;
    public boolean widthDirty;

    public TextWidthMeasurer(TextOwner owner) {
        this.widthDirty = true;
        this.ownerRef = new WeakReference<>(null);
        this.invalidator = new Invalidator(this, 1);
        this.ownerRef = new WeakReference<>(owner);
    }

    /**
     * While widthDirty is false, the cached width is returned whatever text is passed; null text
     * measures as 0 and still clears the flag.
     */
    public final float measureWidth(String text) {
        float f;
        if (!this.widthDirty) {
            return this.measuredWidth;
        }
        TextPaint textPaint = this.paint;
        if (text == null) {
            f = 0.0f;
        } else {
            f = textPaint.measureText((CharSequence) text, 0, text.length());
        }
        this.measuredWidth = f;
        if (text != null) {
            Math.abs(textPaint.getFontMetrics().ascent);
        }
        this.widthDirty = false;
        return this.measuredWidth;
    }
}
