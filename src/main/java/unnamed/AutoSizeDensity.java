/*
 * A ScreenDensity used during text auto-sizing. It forwards density and font scale to the density
 * held by a shared TextLayoutCache and converts em sizes using that cache's current style font
 * size. performLayout swaps the cache's style for a copy with the trial font size, runs the
 * min-lines constrainer when needed, lays out and builds a result. It stores that result in
 * layoutResult and puts the original style back before returning.
 */
package unnamed;

/**
 * Density used while auto-sizing text; em sizes are resolved against the font size of the current
 * text style.
 */
public final class AutoSizeDensity implements ScreenDensity {
    /**
     * Holds the result of the most recent performLayout call, and is null before the first call.
     */
    public LayoutResult layoutResult;
    public final TextLayoutCache cache;

    public AutoSizeDensity(TextLayoutCache cache) {
        this.cache = cache;
    }

    @Override
    public final float getDensity() {
        ScreenDensity density = this.cache.density;
        // getClass() acts as a null check: it throws NullPointerException if the cache has no
        // density.
        density.getClass();
        return density.getDensity();
    }

    /**
     * Lays the text out with the given font size, then restores the original style.
     */
    public final LayoutResult performLayout(long constraints, long fontSize) {
        TextLayoutCache cache = this.cache;
        TextStyleData originalStyle = cache.style;
        // An em trial size is first turned into an absolute size by AutoSizeUtil.resolveEm against
        // the style's current font size.
        if (TextUnits.isEm(fontSize)) {
            fontSize = AutoSizeUtil.resolveEm(cache.style.spanStyle.fontSize, fontSize);
        }
        // The style is replaced only when the trial size differs, so an equal size triggers no
        // style update.
        if (!TextUnits.same(fontSize, cache.style.spanStyle.fontSize)) {
            cache.updateStyle(TextStyleData.copy(cache.style, 0L, fontSize, null, null, 0L, 0L, null, 16777213));
        }
        if (cache.minLines > 1) {
            TextLayoutDirection direction = cache.layoutDirection;
            direction.getClass();
            // useMinLinesConstrainer adjusts the constraints only when more than one minimum line
            // is requested.
            constraints = cache.useMinLinesConstrainer(constraints, direction);
        }
        TextLayoutDirection direction = cache.layoutDirection;
        direction.getClass();
        ParagraphLayout paragraph = cache.layoutText(constraints, direction);
        TextLayoutDirection resultDirection = cache.layoutDirection;
        resultDirection.getClass();
        LayoutResult result = layoutResult = cache.buildResult(resultDirection, constraints, paragraph);
        // Restores the style captured on entry, so the next trial starts from the caller's style
        // rather than the previous trial size.
        cache.updateStyle(originalStyle);
        return result;
    }

    @Override
    public final float getFontScale() {
        ScreenDensity density = this.cache.density;
        density.getClass();
        return density.getFontScale();
    }

    @Override
    public final float toPx(long size) {
        // An em size is multiplied by the pixel size of the style's font size. For example, 1.5em
        // against a font size that converts to 32px gives 48px. If the font size is itself em or
        // unspecified, the error is reported and 0 is returned.
        if (TextUnits.isEm(size)) {
            TextLayoutCache cache = this.cache;
            if (!TextUnits.isEm(cache.style.spanStyle.fontSize)) {
                if (!TextUnits.same(cache.style.spanStyle.fontSize, TextUnits.UNSPECIFIED)) {
                    float fontSizePx = toPx(cache.style.spanStyle.fontSize);
                    return TextUnits.value(size) * fontSizePx;
                }
                ErrorReporter.fail("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is not set. Please specify a font size.");
                return 0.0F;
            }
            ErrorReporter.fail("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is Em\nDeclare the composable's style.fontSize with Sp units instead.");
            return 0.0F;
        }
        // A size that is not em goes through toDp and is then scaled by getDensity(). For example,
        // a result of 10 at density 2.0 gives 20px.
        float dp = toDp(size);
        return getDensity() * dp;
    }
}
