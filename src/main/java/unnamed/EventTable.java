/*
 * Fills a static table with three rules keyed by a pair of track codes. Each key is one code
 * shifted left six bits OR the other. The rules cover primary with itself, primary to secondary
 * and secondary to primary. Keys stay distinct only while each code fits in six bits, from 0 to
 * 63.
 */
package unnamed;

public abstract class EventTable {

    public static final TableMap table;

    static {
        Track track = Tracks.primary;
        int code = track.code;
        PairRule rule = new PairRule(track, track, 1);

        int code2 = track.code;
        Track track2 = Tracks.secondary;
        int crossKey = track2.code << 6 | code2;
        CrossRule rule2 = new CrossRule(track, track2, 0);

        int reverseKey = code2 << 6 | track2.code;
        CrossRule rule3 = new CrossRule(track2, track, 0);
        TableMap defaults = Defaults.table;
        TableMap map = new TableMap();

        map.put(code | code << 6, rule);
        map.put(crossKey, rule2);
        map.put(reverseKey, rule3);
        table = map;
    }
}
