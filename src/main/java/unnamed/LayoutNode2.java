/*
 * Layout coordinates contract: parent, attachment and size queries, bounds relative to another
 * node, long-valued position conversions between local, root, window and screen spaces, and matrix
 * transforms into float arrays.
 */
package unnamed;

public interface LayoutNode2 {
    BoundsRect boundsOf(LayoutNode2 layoutNode2, boolean z);

    long localToRoot(long j);

    long localPositionOf(LayoutNode2 layoutNode2, long j);

    long localOffsetOf(LayoutNode2 layoutNode2, long j);

    void transformToScreen(float[] fArr);

    long getSize();

    void transformFrom(LayoutNode2 layoutNode2, float[] fArr);

    LayoutNode2 getParent();

    long localToWindow(long j);

    boolean isAttached();

    long windowToLocal(long j);

    long localToScreen(long j);

    long screenToLocal(long j);
}
