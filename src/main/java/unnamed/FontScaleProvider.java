/*
 * Reports font scale and line spacing from whatever canvas the current provider returns, starting
 * from an empty provider, and creates a Page bound to a given scope.
 */
package unnamed;

public final class FontScaleProvider implements FontScale {

    public CanvasProvider canvasProvider = EmptyCanvasProvider.INSTANCE;

    public Page page;

    @Override
    public final float getFontScale() {
        return this.canvasProvider.getCanvas().getFontScale();
    }

    @Override
    public final float getLineSpacing() {
        return this.canvasProvider.getCanvas().getLineSpacingValue();
    }

    /**
     * Each call replaces the stored page, so the field only holds the most recently created one.
     */
    public final Page createPage(CoroutineScopeMarker scope) {
        Page page = new Page();
        page.scope = scope;
        this.page = page;
        return page;
    }
}
