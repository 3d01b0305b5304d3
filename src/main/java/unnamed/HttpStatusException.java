/*
 * IOException whose message Strings.join builds from the status code, the message and the ",
 * status code: " text, with the cause kept.
 */
package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
  private static final long serialVersionUID = 1L;
  
  public HttpStatusException(String message, IOException cause, int statusCode) {
    super(Strings.join(statusCode, message, ", status code: "), cause);
  }
}
