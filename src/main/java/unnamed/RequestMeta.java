/*
 * Value class wrapping a non-null trace id. Equality, hash and text form all derive from that one
 * string, so instances with equal ids are interchangeable as map keys.
 */
package unnamed;

public final class RequestMeta {
  public final String traceId;

  public RequestMeta(String traceId) {
    // A null id throws here, which is what lets hashCode call traceId.hashCode without a null
    // check.
    traceId.getClass();
    this.traceId = traceId;
  }

  @Override // java.lang.Object
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof RequestMeta)) {
      return false;
    }
    RequestMeta requestMeta = (RequestMeta) object;
    return Objects2.n(this.traceId, requestMeta.traceId);
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return this.traceId.hashCode();
  }

  @Override // java.lang.Object
  public final String toString() {
    return HashUtil.n(new StringBuilder("RequestMeta(traceId="), this.traceId, ')');
  }
}
