/*
 * Runs one of two transactional jobs against an EventDatabase, selected by mode. Mode 0 reads
 * every row of log_event_dropped through a StoreCallback that fills a HashMap and an
 * EventAccumulator, and returns the resulting FetchRequestHolder. Any other mode counts, per
 * transport, the events older than the configured maximum age, records each count as dropped with
 * MESSAGE_TOO_OLD, deletes those events and returns the number of deleted rows. Each branch ends
 * its transaction in a finally block, so an exception leaves the work rolled back.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseTask implements Executable {
    public final int mode;
    public final EventDatabase store;

    public DatabaseTask(EventDatabase eventDatabase, int i) {
        this.mode = i;
        this.store = eventDatabase;
    }

    @Override
    public final Object execute() {
        switch (this.mode) {
            case 0: {
                EventDatabase eventDatabase = this.store;
                int defaultCode = FetchRequestHolder.DEFAULT_CODE;
                // The accumulator starts with null header and footer and a fresh entry list, and
                // is handed to StoreCallback together with the map so the callback can fill both
                // from the cursor.
                EventAccumulator accumulator = new EventAccumulator(10, false);
                accumulator.header = null;
                accumulator.entries = new ArrayList<>();
                accumulator.footer = null;
                accumulator.source = "";
                HashMap hashMap = new HashMap<>();
                SQLiteDatabase db$tracing_release = eventDatabase.openDatabase();
                db$tracing_release.beginTransaction();
                FetchRequestHolder result;
                try {
                    result = (FetchRequestHolder) EventDatabase.withCursor(
                            db$tracing_release.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                            new StoreCallback(eventDatabase, hashMap, accumulator, 22));
                    db$tracing_release.setTransactionSuccessful();
                } finally {
                    db$tracing_release.endTransaction();
                }
                return result;
            }
            default: {
                EventDatabase eventDatabase2 = this.store;
                // The cutoff is now minus maxAgeMs; for example, a clock reading of 100000 with
                // maxAgeMs 60000 selects events stamped before 40000.
                long time = eventDatabase2.clock.getTime() - eventDatabase2.config.maxAgeMs;
                SQLiteDatabase db$tracing_release2 = eventDatabase2.openDatabase();
                db$tracing_release2.beginTransaction();
                int delete;
                try {
                    String[] strArr = {String.valueOf(time)};
                    Cursor cursor2 = db$tracing_release2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        Cursor cursor3 = cursor2;
                        while (cursor3.moveToNext()) {
                            // Each grouped row gives a count in column 0 and a transport name in
                            // column 1, so a drop is recorded once per transport, not once per
                            // event.
                            eventDatabase2.recordDropped(cursor3.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor3.getString(1));
                        }
                    } finally {
                        cursor2.close();
                    }
                    // The delete reuses strArr, so it removes rows by the same cutoff the counting
                    // query used, within the same transaction.
                    delete = db$tracing_release2.delete("events", "timestamp_ms < ?", strArr);
                    db$tracing_release2.setTransactionSuccessful();
                } finally {
                    db$tracing_release2.endTransaction();
                }
                return Integer.valueOf(delete);
            }
        }
    }
}
