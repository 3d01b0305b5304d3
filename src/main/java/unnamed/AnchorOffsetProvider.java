/*
 * Works out where a context menu opens from a request's anchor. It reads the LayoutNode2 currently
 * held in the request's anchor state and converts the stored offset from that node's local space
 * to global space. It then converts that global point into the caller's coordinates and passes the
 * result to DpOffset.rectOf.
 */
package unnamed;

public final class AnchorOffsetProvider implements ContextMenuAnchor {
  public final Request anchorHolder;
  public final long offset;

  public AnchorOffsetProvider(Request anchorHolder, long offset) {
    this.anchorHolder = anchorHolder;
    this.offset = offset;
  }

  @Override
  public final AnchorInfo getAnchorInfo() {
    return FlowUtils.toAnchorInfo(anchorHolder);
  }

  @Override
  public final BoundsRect getContextMenuPosition(LayoutNode2 anchorCoordinates) {
    return DpOffset.rectOf(getAnchorOffset(anchorCoordinates), 0L);
  }

  @Override
  public final long getAnchorOffset(LayoutNode2 anchorCoordinates) {
    LayoutNode2 currentAnchor = (LayoutNode2) ((StateHolder) anchorHolder.anchor).getValue();
    if (currentAnchor != null) {
      // A placed but detached anchor gives 0L instead of a converted point.
      return currentAnchor.isAttached()
          ? anchorCoordinates.toLocal(currentAnchor.toGlobal(offset))
          : 0L;
    } else {
      // An anchor that was never placed reports a failure, and 0L is returned only if both failure
      // calls come back.
      Preconditions.failState("Tried to open context menu before the anchor was placed.");
      IllegalStateHandler.fail();
      return 0L;
    }
  }
}
