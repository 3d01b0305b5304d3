/*
 * Reads a byte-array stream to its end in 1024-byte chunks and returns everything read as a new
 * array.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class ByteStreams {

    public static final int DEFAULT_MODE = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static byte [] readAllBytes(ByteArrayInputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead;

        // read returns -1 only at end of stream, so an already drained stream yields an empty
        // array.
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, bytesRead);
        }
        return baos.toByteArray();
    }


}
