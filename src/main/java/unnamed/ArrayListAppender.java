/*
 * Singleton appender that casts the value to Item and adds it to the sink buffer's item list; a
 * null value is ignored, while a null buffer throws.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListAppender extends LaunchUtils {

    public static final ArrayListAppender INSTANCE = new ArrayListAppender();

    @Override
    public final void append(Sink sink, Object value) {
        Item element = (Item) value;
        if (element != null) {
            Buffer buffer = sink.buffer;
            buffer.getClass();
            ((ArrayList) buffer.items).add(element);
        }
    }
}
