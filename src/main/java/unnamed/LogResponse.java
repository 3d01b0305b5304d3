/*
 * Holds a single long read from a JSON response. parse walks the top-level object, skips every
 * other key and returns as soon as it finds nextRequestWaitMillis. If that key never appears, it
 * throws IOException. The finally block closes the reader on every path, including the early
 * returns.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {

    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // The value may arrive either as a JSON string or as a number
                    if (jsonReader.peek() == JsonToken.STRING) {
                        // A string that is not a valid long makes Long.parseLong throw
                        // NumberFormatException, which the method does not catch.
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    return new LogResponse(jsonReader.nextLong());
                }
                // skipValue also skips nested objects and arrays, so unknown keys with structured
                // values do not break the loop.
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogResponse) || this.nextRequestWaitMillis != ((LogResponse) obj).nextRequestWaitMillis) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long value = this.nextRequestWaitMillis;
        // The high and low 32 bits are folded with XOR and then XORed with 1000003; for example, a
        // value of 1 hashes to 1000002.
        return ((int) (value ^ (value >>> 32))) ^ 1000003;
    }

    public final String toString() {
        return ToStringHelper.finishWithLong(new StringBuilder("LogResponse{nextRequestWaitMillis="), this.nextRequestWaitMillis, "}");
    }
}
