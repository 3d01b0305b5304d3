/*
 * Maps a numeric kind to the one attribute name this XML tag handler recognizes: kind 0 gives
 * apiFramework, kind 1 gives creativeType, and any other value gives event.
 */
package unnamed;

public final class AttributeNames extends XmlTagHandler {
    public static final String[] apiFrameworkKeys = {"apiFramework"};
    public static final String[] creativeTypeKeys = {"creativeType"};
    public static final String[] eventKeys = {"event"};
    public final int kind;

    public AttributeNames(int i) {
        this.kind = i;
    }

    @Override
    public final String[] attributeNames() {
        int i = this.kind;
        if (i == 0) {
            return apiFrameworkKeys;
        }
        if (i == 1) {
            return creativeTypeKeys;
        }
        return eventKeys;
    }

    /**
     * Kinds 0 and 1 always accept content, and every other kind uses the base handler's answer, so
     * kind 2 follows the base class.
     */
    @Override
    public boolean acceptsContent() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                return super.acceptsContent();
            }
            return true;
        }
        return true;
    }
}
