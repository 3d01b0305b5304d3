/*
 * Immutable point segment holding x and y, passing type code 3 to its superclass. Equality uses
 * Float.compare, so NaN equals NaN while 0.0 differs from -0.0. This matches hashCode, which
 * computes x's hash times 31 plus y's hash.
 */
package unnamed;

public final class MoveToSegment extends zb6 {
  public final float x;
  public final float y;

  public MoveToSegment(float x, float y) {
    super(3);
    this.x = x;
    this.y = y;
  }

  @Override // java.lang.Object
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof MoveToSegment)) {
      return false;
    }
    MoveToSegment moveToSegment = (MoveToSegment) object;
    return Float.compare(this.x, moveToSegment.x) == 0
        && Float.compare(this.y, moveToSegment.y) == 0;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
  }

  @Override // java.lang.Object
  public final String toString() {
    return "MoveTo(x=" + this.x + ", y=" + this.y + ")";
  }
}
