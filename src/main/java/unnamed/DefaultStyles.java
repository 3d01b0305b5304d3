/*
 * Builds a fixed set of style specifications once, in a static initializer. It makes span,
 * paragraph and text styles at sizes 16 and 32, plus line-height specs of 12 and 8. Each spec
 * comes from a fresh builder that is configured and then built. Span builders differ only in size,
 * paragraph builders add a leading of 16, and text builders share line height 32, indent 16,
 * family and variant. Any exception is passed to ErrorLogger.propagate and then rethrown, so class
 * initialization fails.
 */
package unnamed;

/** Predefined style specifications. */
public abstract class DefaultStyles {

    // Styles

    public static final SpanStyleSpec SpanStyle16;

    public static final SpanStyleSpec SpanStyle32;

    public static final ParagraphStyleSpec ParagraphStyle16;

    public static final ParagraphStyleSpec ParagraphStyle32;

    public static final TextStyleSpec TextStyle16;

    public static final TextStyleSpec TextStyle32;

    // Spacing

    public static final LineHeightSpec f12Start;

    public static final LineHeightSpec f12;

    public static final LineHeightSpec f8;

    /** Same instance as {@link #f8}. */
    public static final LineHeightSpec FALLBACK;

    static {
        // Variants are read into locals once and reused across builders; only f12Start uses
        // LINE_START instead of lineCompact.
        StyleVariant lineCompact = StyleVariant.LINE_COMPACT;
        StyleVariant textDefault = StyleVariant.TEXT_DEFAULT;
        StyleVariant textFamily = StyleVariant.TEXT_FAMILY;
        StyleVariant paragraphDefault = StyleVariant.PARAGRAPH_DEFAULT;
        StyleVariant spanDefault = StyleVariant.SPAN_DEFAULT;

        try {
            // Styles

            StyleSpecBuilder builder = SpanStyleSpec.newBuilder();
            // Only the span builders call withDefaults; the paragraph builders set a leading
            // instead.
            builder.withDefaults();
            builder.setSize(16);
            builder.withDefaultTracking();
            builder.variant = spanDefault;
            SpanStyle16 = builder.buildSpanStyle();

            builder = SpanStyleSpec.newBuilder();
            builder.withDefaults();
            builder.setSize(32);
            builder.withDefaultTracking();
            builder.variant = spanDefault;
            SpanStyle32 = builder.buildSpanStyle();

            builder = ParagraphStyleSpec.newBuilder();
            builder.setLeading(16);
            builder.setSize(16);
            builder.withDefaultTracking();
            builder.variant = paragraphDefault;
            ParagraphStyle16 = builder.buildParagraphStyle();

            builder = ParagraphStyleSpec.newBuilder();
            builder.setLeading(16);
            builder.setSize(32);
            builder.withDefaultTracking();
            builder.variant = paragraphDefault;
            ParagraphStyle32 = builder.buildParagraphStyle();

            TextStyleSpecBuilder textBuilder = TextStyleSpec.newBuilder();
            textBuilder.setSize(16);
            textBuilder.setLineHeight(32);
            // Letter spacing equals the size here (16, and 32 for TextStyle32), while line height
            // stays 32 for both text styles.
            textBuilder.setLetterSpacing(16);
            textBuilder.setIndent(16);
            textBuilder.family = textFamily;
            textBuilder.variant = textDefault;
            TextStyle16 = textBuilder.build();

            textBuilder = TextStyleSpec.newBuilder();
            textBuilder.setSize(32);
            textBuilder.setLineHeight(32);
            textBuilder.setLetterSpacing(32);
            textBuilder.setIndent(16);
            textBuilder.family = textFamily;
            textBuilder.variant = textDefault;
            TextStyle32 = textBuilder.build();

            // Spacing

            f12Start = LineHeightSpec.create(12, StyleVariant.LINE_START);

            f12 = LineHeightSpec.create(12, lineCompact);

            f8 = LineHeightSpec.create(8, lineCompact);
            // FALLBACK aliases f8, so an identity comparison between the two is true.
            FALLBACK = f8;
        } catch (Exception cause) {
            ErrorLogger.propagate(cause);
            // Wrapping in the unchecked IllegalStateException lets a checked cause leave the
            // static initializer. The JVM then reports ExceptionInInitializerError, and later uses
            // of the class fail.
            throw new IllegalStateException(cause);
        }
    }
}
