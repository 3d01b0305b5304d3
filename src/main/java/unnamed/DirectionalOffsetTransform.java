/*
 * Shifts a position by an integer offset before handing it to another ui0, and shrinks the
 * container size by that same offset. The offset is read fresh from the provider on every call, so
 * it can change between calls.
 */
package unnamed;

public final class DirectionalOffsetTransform implements ui0 {
  public final BrushSpec offsetProvider;
  public final mg4 layoutDirection;
  public final boolean mirrored;
  public final ui0 delegate;

  public DirectionalOffsetTransform(
      BrushSpec offsetProvider,
      mg4 layoutDirection,
      boolean mirrored,
      ui0 delegate) {
    this.offsetProvider = offsetProvider;
    this.layoutDirection = layoutDirection;
    this.mirrored = mirrored;
    this.delegate = delegate;
  }

  @Override
  public final float a(
      float centered,
      float size,
      float containerSize) {
    // The provider's result is treated as a Number and truncated to int, so 12.7 becomes 12.
    int offset = ((Number) this.offsetProvider.invoke()).intValue();
    boolean isRtl = true;
    if (this.layoutDirection != mg4.Rtl) {
      isRtl = false;
    }
    // The position is shifted unless the layout is right-to-left and mirrored is false, while the
    // container is reduced in every case. For example, with offset 10, LTR, centered 50 and
    // container 200, the delegate gets 40 and 190.
    if (this.mirrored || !isRtl) {
      centered -= offset;
    }
    return this.delegate.a(centered, size, containerSize - offset);
  }
}
