/*
 * Applies fixed underline and strikethrough settings to the paint each time the spanned text is
 * drawn. Both flags are always written, so passing false explicitly turns that decoration off for
 * the span.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeStyle extends CharacterStyle {
    public final boolean underline;
    public final boolean strike;

    public UnderlineStrikeStyle(boolean underline, boolean strike) {
        this.underline = underline;
        this.strike = strike;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(underline);
        paint.setStrikeThruText(strike);
    }
}
