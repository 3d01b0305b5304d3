/*
 * Factory helpers turn a string or byte array plus an optional ea5 into a ka7, and all of them
 * funnel into create, which checks the range before building. The variants taking a mask use its
 * bits to choose which parameters fall back to defaults.
 */
package unnamed;

import java.nio.charset.Charset;

public final class RequestBodies {
  public static ka7 createWithOffset$default(
      RequestBodies requestBodies,
      ea5 mediaType,
      byte[] content,
      int offset,
      int mask) {
    // Bit 4 resets offset to 0. The length is always the full array length regardless of offset,
    // so offset 2 on a 10-byte array still passes byteCount 10.
    int start = (mask & 4) != 0 ? 0 : offset;
    int length = content.length;
    requestBodies.getClass();
    return create(mediaType, content, start, length);
  }

  public static ka7 createFromString(String str, ea5 mediaType) {
    str.getClass();
    // qa3.p yields a pair whose b is the charset used to encode the string and whose c is the
    // media type passed on.
    NamedIcon charsetAndType = qa3.p(mediaType);
    Charset charset = (Charset) charsetAndType.b;
    mediaType = (ea5) charsetAndType.c;
    byte[] bytes = str.getBytes(charset);
    bytes.getClass();
    return create(mediaType, bytes, 0, bytes.length);
  }

  public static ka7 createWithMediaType(
      RequestBodies requestBody,
      byte[] content,
      ea5 mediaType,
      int offset,
      int mask) {
    // Bit 1 drops the media type to null and bit 2 resets offset to 0, so mask 3 gives
    // create(null, content, 0, content.length).
    if ((mask & 1) != 0) {
      mediaType = null;
    }
    if ((mask & 2) != 0) {
      offset = 0;
    }
    int length = content.length;
    requestBody.getClass();
    return create(mediaType, content, offset, length);
  }

  public static ka7 create(ea5 mediaType, byte[] content, int offset, int byteCount) {
    content.getClass();
    // iw9.a receives the array length, offset and byteCount before construction. Note that ka7
    // takes byteCount before offset.
    iw9.a(content.length, offset, byteCount);
    return new ka7(mediaType, content, byteCount, offset);
  }
}
