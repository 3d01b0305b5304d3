/*
 * Holds a status code, a message string and a response body. close does nothing, so closing the
 * handle leaves the body open.
 */
package unnamed;

import java.io.Closeable;

public final class StreamHandle implements Closeable {
   public final int statusCode;
   public final String message;
   public final ResponseSource body;

   /**
    * The filename argument is stored as message.
    */
   public StreamHandle(int code, String filename, ResponseSource body) {
      this.statusCode = code;
      this.message = filename;
      this.body = body;
   }

   public void close() {
   }

}
