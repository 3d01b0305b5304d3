/*
 * Sorts entries by timeUs, ascending. A new entry starts at -9223372036854775807, which is
 * Long.MIN_VALUE + 1, so it sorts before any larger time; its item list starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedEntry implements Comparable {
    public long timeUs = -9223372036854775807L;
    public final ArrayList items = new ArrayList();

    @Override
    public final int compareTo(Object obj) {
        return Long.compare(this.timeUs, ((TimedEntry) obj).timeUs);
    }
}
