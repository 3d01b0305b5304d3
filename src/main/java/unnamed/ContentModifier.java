/*
 * Attaches the current content value to a node's layout data. It reuses the incoming object when
 * that object is already LayoutData and creates a new LayoutData otherwise.
 */
package unnamed;

public final class ContentModifier extends ModifierNode implements NodeDataModifier {
    public ContentValue content;

    @Override
    public final Object modifyNode(ScaleInfo scale, Object obj) {
        LayoutData layoutData;
        if (obj instanceof LayoutData) {
            layoutData = (LayoutData) obj;
        } else {
            layoutData = null;
        }
        if (layoutData == null) {
            layoutData = new LayoutData();
        }
        ContentValue contentValue = this.content;
        // A new wrapper is made on every call, so the payload matches content as it is now and
        // replaces any earlier payload.
        layoutData.payload = new WrappedContent(contentValue);
        return layoutData;
    }
}
