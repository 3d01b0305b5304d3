/*
 * Immutable holder that keeps a session, its layout spec and its measure policy together as one
 * result.
 */
package unnamed;

public final class AdLayoutResult {

    public final Session adContent;
    public final LayoutSpec layout;
    public final MeasurePolicy measurePolicy;

    public AdLayoutResult(Session adContent, LayoutSpec layout, MeasurePolicy measurePolicy) {
        this.adContent = adContent;
        this.layout = layout;
        this.measurePolicy = measurePolicy;
    }
}
