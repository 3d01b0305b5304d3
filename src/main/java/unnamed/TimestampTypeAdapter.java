/*
 * Adapts a Date JSON adapter to java.sql.Timestamp. read wraps the delegate's Date in a Timestamp
 * with the same millisecond time and keeps null as null. write hands the Timestamp, which is a
 * Date subclass, straight to the delegate.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends JsonValueAdapter {
    public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();
    public final JsonValueAdapter delegate;

    public TimestampTypeAdapter(JsonValueAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Date date = (Date)this.delegate.read(reader);
        Timestamp timestamp;
        if (date != null) {
            // Only the millisecond value carries over from the Date.
            timestamp = new Timestamp(date.getTime());
        } else {
            timestamp = null;
        }

        return timestamp;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Timestamp timestamp = (Timestamp)value;
        this.delegate.write(writer, timestamp);
    }
}
