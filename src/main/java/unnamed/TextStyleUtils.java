/*
 * Text styling helpers. mergeTextStyle lays the given arguments over an existing TextSpanStyle:
 * each argument that is null or unset keeps the style's value, and the style object itself is
 * returned when nothing would change. lerpColor and lerpDiscrete interpolate between two packed
 * size values. The static fields hold default sizes and the default foreground.
 */
package unnamed;

public abstract class TextStyleUtils {
    public static final long defaultFontSize = LaunchUtils.sp(14);
    public static final long zeroSize = LaunchUtils.sp(0);
    public static final long unspecifiedColor = ColorValue.UNSPECIFIED;
    public static final ForegroundStyle defaultBrush;

    static {
        long defaultColor = ColorValue.DEFAULT;
        // A default color equal to 16L means no foreground, so NoForeground is used instead of a
        // color wrapper.
        defaultBrush = defaultColor != 16L ? new ColorForeground(defaultColor) : NoForeground.INSTANCE;
    }

    /**
     * In this method a color or background of 16L counts as not supplied. A size or letter spacing
     * whose bits under 0xff00000000L are zero also counts as not supplied.
     */
    public static final TextSpanStyle mergeTextStyle(TextSpanStyle style, long color, PaintBrush brush, float alpha, long fontSize,
            FontWeightValue fontWeight, FontStyleValue fontStyle, FontSynthesisValue fontSynthesis, FontFamilyValue fontFamily,
            String fontFeatureSettings, long letterSpacing, BaselineShiftValue baselineShift, GeometricTransformValue geometricTransform,
            LocaleSet localeList, long background, DecorationValue decoration, TextIndentValue textIndent,
            LineHeightStyleValue lineHeightStyle, DrawStyleValue drawStyle) {
        FontStyleValue fontStyleArg = fontStyle;
        FontSynthesisValue synthesisArg = fontSynthesis;
        FontFamilyValue familyArg = fontFamily;
        String featuresArg = fontFeatureSettings;
        UnitType[] unitTypes = TextSize.TYPES;
        long fontSizeType = fontSize & 0xff00000000L;
        BaselineShiftValue shiftArg;
        TextIndentValue indentArg;
        LineHeightStyleValue lineHeightArg;
        DrawStyleValue drawStyleArg;
        // the style is returned unchanged when no argument would alter it
        matches: {
            // Each clause passes when its argument is unset or equals the style's value. The brush
            // must match the style's brush exactly, with both null allowed. Alpha is compared only
            // when a brush is given.
            if ((fontSizeType == 0L || TextSize.sameAs(fontSize, style.fontSize))
                    && (brush != null || color == 16L || ColorValue.same(color, style.foreground.color()))
                    && (fontStyle == null || fontStyle.equals(style.fontStyle))
                    && (fontWeight == null || fontWeight.equals(style.fontWeight))
                    && (fontFamily == null || fontFamily == style.fontFamily)
                    && ((letterSpacing & 0xff00000000L) == 0L || TextSize.sameAs(letterSpacing, style.letterSpacing))
                    && (decoration == null || decoration.equals(style.decoration))
                    && Objects2.areEqual(brush, style.foreground.brush())
                    && (brush == null || alpha == style.foreground.alpha())
                    && (fontSynthesis == null || fontSynthesis.equals(style.fontSynthesis))
                    && (fontFeatureSettings == null || fontFeatureSettings.equals(style.fontFeatureSettings))) {
                // A differing baseline shift, and later a differing indent, line height or draw
                // style, jumps to the build path. The locals carry the arguments that the merge
                // reads there.
                if (baselineShift != null) {
                    BaselineShiftValue currentShift = style.baselineShift;
                    shiftArg = baselineShift;
                    if (!baselineShift.equals(currentShift)) {
                        indentArg = textIndent;
                        lineHeightArg = lineHeightStyle;
                        drawStyleArg = drawStyle;
                        break matches;
                    }
                } else {
                    shiftArg = baselineShift;
                }
                // This branch returns style only after the geometric transform, locales,
                // background, indent, line height and draw style all match or are unset.
                if ((geometricTransform == null || geometricTransform.equals(style.geometricTransform))
                        && (localeList == null || localeList.equals(style.localeList))
                        && (background == 16L || ColorValue.same(background, style.background))) {
                    indentArg = textIndent;
                    if (textIndent != null && !textIndent.equals(style.textIndent)) {
                        lineHeightArg = lineHeightStyle;
                        drawStyleArg = drawStyle;
                    } else {
                        lineHeightArg = lineHeightStyle;
                        if (lineHeightStyle != null && !lineHeightStyle.equals(style.lineHeightStyle)) {
                            drawStyleArg = drawStyle;
                        } else {
                            drawStyleArg = drawStyle;
                            if (drawStyle == null || drawStyle.equals(style.drawStyle)) {
                                return style;
                            }
                        }
                    }
                } else {
                    indentArg = textIndent;
                    lineHeightArg = lineHeightStyle;
                    drawStyleArg = drawStyle;
                }
            } else {
                shiftArg = baselineShift;
                indentArg = textIndent;
                lineHeightArg = lineHeightStyle;
                drawStyleArg = drawStyle;
            }
        }
        // A brush takes priority over color. A SolidBrush becomes a plain color with alpha
        // applied. A ShaderPaintBrush keeps its brush and alpha. Any other brush type reaches
        // unreachable.
        NoForeground none = NoForeground.INSTANCE;
        ForegroundStyle foreground;
        if (brush != null) {
            if (!(brush instanceof SolidBrush)) {
                if (!(brush instanceof ShaderPaintBrush)) {
                    ErrorReporter2.unreachable();
                    return null;
                }
                foreground = new BrushForeground((ShaderPaintBrush) brush, alpha);
            } else {
                long solidColor = MediaSource.modulateAlpha(alpha, ((SolidBrush) brush).color);
                if (solidColor != 16L) {
                    foreground = new ColorForeground(solidColor);
                } else {
                    foreground = none;
                }
            }
        } else if (color != 16L) {
            foreground = new ColorForeground(color);
        } else {
            foreground = none;
        }
        ForegroundStyle current = style.foreground;
        boolean isBrush = foreground instanceof BrushForeground;
        // When both the new and the current foreground are brush-based, a NaN alpha in the new one
        // takes the current alpha. Example: a new alpha of NaN over a current alpha of 0.5 gives
        // 0.5.
        if (isBrush && current instanceof BrushForeground) {
            BrushForeground brushForeground = (BrushForeground) foreground;
            float brushAlpha = brushForeground.alpha;
            foreground = new BrushForeground(brushForeground.brush, Float.isNaN(brushAlpha) ? ((BrushForeground) current).alpha : brushAlpha);
        } else if ((!isBrush || current instanceof BrushForeground) && (!isBrush && current instanceof BrushForeground || foreground.equals(none))) {
            foreground = current;
        }
        if (fontFamily == null) {
            familyArg = style.fontFamily;
        }
        // For a size argument with zero type bits, the style's size is used.
        long mergedSize = fontSizeType == 0L ? style.fontSize : fontSize;
        FontWeightValue mergedWeight = fontWeight == null ? style.fontWeight : fontWeight;
        FontStyleValue mergedStyle = fontStyle == null ? style.fontStyle : fontStyleArg;
        if (fontSynthesis == null) {
            synthesisArg = style.fontSynthesis;
        }
        if (fontFeatureSettings == null) {
            featuresArg = style.fontFeatureSettings;
        }
        if ((letterSpacing & 0xff00000000L) == 0L) {
            letterSpacing = style.letterSpacing;
        }
        if (baselineShift == null) {
            shiftArg = style.baselineShift;
        }
        GeometricTransformValue mergedTransform = geometricTransform == null ? style.geometricTransform : geometricTransform;
        LocaleSet mergedLocales;
        if (localeList == null) {
            mergedLocales = style.localeList;
        } else {
            mergedLocales = localeList;
        }
        if (background == 16L) {
            background = style.background;
        }
        DecorationValue mergedDecoration = decoration == null ? style.decoration : decoration;
        TextIndentValue mergedIndent = textIndent == null ? style.textIndent : indentArg;
        LineHeightStyleValue currentLineHeight = style.lineHeightStyle;
        LineHeightStyleValue mergedLineHeight = currentLineHeight == null ? lineHeightArg : currentLineHeight;
        DrawStyleValue mergedDrawStyle = drawStyle == null ? style.drawStyle : drawStyleArg;
        return new TextSpanStyle(foreground, mergedSize, mergedWeight, mergedStyle, synthesisArg, familyArg, featuresArg, letterSpacing,
                shiftArg, mergedTransform, mergedLocales, background, mergedDecoration, mergedIndent, mergedLineHeight, mergedDrawStyle);
    }

    /**
     * Values whose bits under 0xff00000000L are zero switch discretely at t = 0.5 instead of
     * blending. Otherwise both values must share a type, and the blended value is packed with
     * start's type bits.
     */
    public static final long lerpColor(long start, long stop, float t) {
        UnitType[] unitTypes = TextSize.TYPES;
        long startType = start & 0xff00000000L;
        if (startType == 0L || (0xff00000000L & stop) == 0L) {
            return ((TextSize) lerpDiscrete(new TextSize(start), new TextSize(stop), t)).packed;
        }
        LaunchUtils.requireSameType(start, stop);
        return LaunchUtils.pack(LoggerUtils.lerp(TextSize.value(start), TextSize.value(stop), t), startType);
    }

    /**
     * Returns obj while t is below 0.5 and obj2 from 0.5 on. Example: t = 0.4 gives obj, and t =
     * 0.5 gives obj2.
     */
    public static final Object lerpDiscrete(Object obj, Object obj2, float t) {
        if (t < 0.5d) {
            return obj;
        }
        return obj2;
    }
}
